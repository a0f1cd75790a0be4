/*
 * Observes two kinds of LiveData on behalf of the reader search fragment, chosen by the kind given
 * at construction. Kind 0 receives the raw list of search results and starts a SearchItemsLoader
 * coroutine that builds the displayed list. Any other kind receives an Integer state code and
 * translates it into the fragment's hasResults and pendingSearch flags.
 */
package app.reader.search;

import androidx.lifecycle.Observer;

import com.alrevik.ekitapyurdu.ui.reader.search.ReaderSearchFragment;

import java.util.List;

import kotlinx.coroutines.internal.n_2;

import runtime.Intrinsics;

import scope.CoroutineScopes;

import support.AppDispatchers;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final ReaderSearchFragment fragment;

    public FragmentObserver(ReaderSearchFragment readerSearchFragment, int kind) {
        this.kind = kind;
        this.fragment = readerSearchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num;
        int kind = this.kind;
        ReaderSearchFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                List it = (List) obj;
                int listDefaultSize = ReaderSearchFragment.DEFAULT_SIZE;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                Intrinsics.checkNotNullExpressionValue("it", it);
                kotlinx.coroutines.scheduling.d_2 defaultDispatcher = AppDispatchers.defaultDispatcher;
                // A new scope and loader are created on every list change, and nothing here
                // cancels a loader started by an earlier change.
                Intrinsics.launch(CoroutineScopes.create(n_2.a), null, 0, new SearchItemsLoader(it, fragment, null), 3);
                return;
            default:
                num = (Integer) obj;
                int stateDefaultSize = ReaderSearchFragment.DEFAULT_SIZE;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                // The state codes map as follows: 0 means idle, with both flags false; 1 means
                // results are shown; 2 means a search is pending.
                if (num != null && num.intValue() == 0) {
                    fragment.hasResults = false;
                    fragment.pendingSearch = false;
                    return;
                } else if (num != null && num.intValue() == 1) {
                    fragment.hasResults = true;
                    fragment.pendingSearch = false;
                    return;
                } else {
                    // A null value or any code other than 0, 1 or 2 leaves both flags exactly as
                    // they were.
                    if (num != null && num.intValue() == 2) {
                        fragment.hasResults = false;
                        fragment.pendingSearch = true;
                        return;
                    }
                    return;
                }
        }
    }
}
