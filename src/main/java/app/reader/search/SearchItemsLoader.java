/*
 * Coroutine body that turns a flat list of SearchResult into the list the adapter shows, inserting
 * a header entry in front of each run of results from one chapter. It then records the display
 * count on the fragment, hands the current query to the adapter for highlighting, and submits the
 * new list.
 */
package app.reader.search;

import androidx.recyclerview.widget.ListAdapter;
import kotlin.ResultKt;

import app.reader.SearchResult;

import kotlin.Unit;

import com.alrevik.ekitapyurdu.ui.reader.search.ReaderSearchFragment;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import yc.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class SearchItemsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReaderSearchFragment fragment;
    public final List list;

    public SearchItemsLoader(List list, ReaderSearchFragment readerSearchFragment, Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.fragment = readerSearchFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchItemsLoader(this.list, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh copy bound to the given continuation and runs its body at once. The body
        // never suspends, so the call always returns Unit.
        SearchItemsLoader loader = (SearchItemsLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, it is rethrown here before any list is
        // built.
        ResultKt.throwOnFailure(result);
        ArrayList items = new ArrayList<>();
        List list = this.list;
        Intrinsics.checkNotNullParameter("<this>", list);
        Iterator iterator = CollectionsKt.withIndex(list).iterator();
        while (iterator.hasNext()) {
            IndexedValue indexedValue = (IndexedValue) iterator.next();
            int index = indexedValue.getIndex();
            Object value = indexedValue.getValue();
            // Index 0 always gets a header. A later item is compared only with the item just
            // before it, so chapters [0, 1, 0] produce three headers, not two.
            if (index != 0) {
                SearchResult current = (SearchResult) value;
                int chapter = current.chapterIndex;
                // The index now points at the previous element, which the chapter comparison on
                // the next line reads.
                index--;
                // a chapter header goes in front of the first result of each new chapter
                if (chapter != ((SearchResult) list.get(index)).chapterIndex) {
                    SearchResult header = new SearchResult();
                    // The header text starts with the one-based chapter number, so chapterIndex 2
                    // yields a header beginning with 3.
                    header.text = current.chapterIndex + 1 + ".B\u00f6l\u00fcm";
                    items.add(header);
                    items.add(value);
                    continue;
                }
                items.add(value);
                continue;
            }
            SearchResult firstHeader = new SearchResult();
            firstHeader.text = ((SearchResult) value).chapterIndex + 1 + ".B\u00f6l\u00fcm";
            items.add(firstHeader);
            items.add(value);
        }
        // The count includes headers: results in chapters [0, 0, 2] give header, r0, r1, header,
        // r2, which is 5, not 3.
        int size = items.size();
        ReaderSearchFragment fragment = this.fragment;
        fragment.resultCount = size;
        // If the query read here is null, the adapter keeps whatever query it had before.
        String query = (String) fragment.getViewModel().searchQuery.d();
        if (query != null) {
            SearchResultAdapter searchResultAdapter = fragment.searchResultAdapter;
            if (searchResultAdapter != null) {
                searchResultAdapter.searchQuery = query;
            }
        }
        ListAdapter listAdapter = fragment.searchResultAdapter;
        if (listAdapter != null) {
            // The query is set before the list is submitted, so rows bound from this list
            // highlight the current query. toList hands the adapter its own copy of the items.
            listAdapter.submitList(CollectionsKt.toList(items));
        }
        return Unit.INSTANCE;
    }
}
