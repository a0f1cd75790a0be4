/*
 * Coroutine body that takes a successful related-books result and shows it in the detail screen's
 * related section. create and invoke make a copy bound to a new continuation and run its body at
 * once with Unit. The body casts the value to a collection and does nothing when it is empty.
 * Otherwise it shows the group, creates the fragment's RelatedCategoriesAdapter on first use,
 * attaches it to the recycler and submits the list.
 */
package app.bookdetail;

import android.view.View;
import kotlin.ResultKt;

import androidx.recyclerview.widget.ListAdapter;

import app.remote.ApiResult;
import app.remote.SuccessResult;

import app.ui.binding.BookDetailBinding;

import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import kotlin.Unit;
import yc.i_2;

import java.util.Collection;
import java.util.List;

// Coroutine step that shows the related-book categories once they are loaded.
public final class RelatedBooksCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApiResult state;
    public final BookDetailBinding binding;
    public final BookDetailFragment fragment;

    public RelatedBooksCollector(ApiResult apiResult, BookDetailBinding bookDetailBinding, BookDetailFragment bookDetailFragment, Continuation completion) {
        super(2, completion);

        this.state = apiResult;
        this.binding = bookDetailBinding;
        this.fragment = bookDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RelatedBooksCollector(this.state, this.binding, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        RelatedBooksCollector collector = (RelatedBooksCollector) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ApiResult apiResult = this.state;
        // The value must be a List of BooksRelatedInfoResponseModel, cast to Collection here and
        // to List below. An empty list leaves the group as it was; BookDetailStateCollector's
        // error and loading paths are what hide it.
        if (!((Collection) ((SuccessResult) apiResult).value).isEmpty()) {
            View group = this.binding.groupBookRelatedInfo;
            i_2.o("binding.groupBookRelatedInfo", group);
            group.setVisibility(0);
            BookDetailFragment bookDetailFragment = this.fragment;
            // The adapter lives on the fragment and is set on the recycler only when first
            // created, so later results reuse it and only the submitted list changes.
            if (bookDetailFragment.relatedBooksAdapter == null) {
                bookDetailFragment.relatedBooksAdapter = new RelatedCategoriesAdapter();
                this.binding.relatedBooksRecycler.setAdapter(bookDetailFragment.relatedBooksAdapter);
            }
            ListAdapter adapter = bookDetailFragment.relatedBooksAdapter;
            if (adapter != null) {
                // RelatedCategoriesAdapter.submitList removes categories without books before the
                // list reaches ListAdapter.
                adapter.submitList((List) ((SuccessResult) apiResult).value);
            }
        }
        return Unit.INSTANCE;
    }
}
