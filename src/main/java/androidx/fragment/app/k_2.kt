/*
 * Runs one of two bodies chosen by kind: 13 tests the argument for equality with the captured
 * object, and any other kind pages a BooksAdViewModel's books for an Int id, 58 per page, cached
 * in its scope.
 */
package androidx.fragment.app

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.repository.BulkQueryProvider
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksAdViewModel

/** R8-merged one-argument lambdas: kind selects the body, target is what it captured. */
class k_2(private val kind: Int, private val target: Any?) : Function1<Any?, Any?> {
    /**
     * Any kind but 13 casts both target and value, so a mismatched pair throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // NetworkAvailabilityCallback: matches the network that was lost.
        13 -> value == target
        // BooksAdViewModel: the books of the ad (slider) with this id, paged and kept in the view
        // model's scope.
        else -> Pager(PagingConfig(58), pagingSourceFactory = BulkQueryProvider((target as BooksAdViewModel).repository, value as Int, 0))
            .liveData.cachedIn(target.viewModelScope)
    }
}
