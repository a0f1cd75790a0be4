/*
 * Static helpers for Java callers: create and stateOf both make a MutableStateFlow, cacheIn and
 * cachedIn both cache paging data in a scope, and toFlow exposes a pager's flow.
 */
package flows

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** State-flow and paging helpers under the names the decompiled view models call. */
object LifecycleScopes {
    @JvmStatic fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> stateOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    /**
     * cachedIn keeps the loaded pages in the scope and shares them among collectors until the
     * scope is cancelled.
     */
    @JvmStatic fun <T : Any> cacheIn(flow: Flow<PagingData<T>>, scope: CoroutineScope): Flow<PagingData<T>> = flow.cachedIn(scope)
    @JvmStatic fun <T : Any> cachedIn(flow: Flow<PagingData<T>>, scope: CoroutineScope): Flow<PagingData<T>> = flow.cachedIn(scope)
    /**
     * The flow is cold: no page loads until it is collected.
     */
    @JvmStatic fun <K : Any, T : Any> toFlow(pager: Pager<K, T>): Flow<PagingData<T>> = pager.flow
}
