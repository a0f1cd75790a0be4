/*
 * Adapts values between paging flows: emit casts each incoming value according to state and hands
 * it, or the result of transforming it, to downstream. For states that map pages, emit builds a
 * mapper with a null argument and passes it with the PagedContent to PagingTransforms.transform,
 * then emits the result. State 1 unwraps pairs instead.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import l5.PagingTransforms
import app.repository.BookmarkMapper
import app.repository.BookmarkResponseMapper
import app.repository.BookResponseConverter
import app.repository.BookResponseMapper
import app.repository.BookResponseMapperLambda
import app.repository.HighlightMapper
import app.repository.HighlightResponseMapper
import reader.tasks.SeedItemsFlowCoroutine
import reader.tasks.ItemsFlowCoroutine
import reader.tasks.SourceFlowCoroutine

/**
 * Each state value picks one fixed adaptation, so a single collector class serves many pipelines;
 * any state outside 1 to 15 forwards non-null values unchanged.
 */
class StateMachineCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val state: Int
) : FlowCollector<Any?> {
    /**
     * emit suspends until downstream.emit returns, so a slow downstream also holds back the
     * upstream flow.
     */
    override suspend fun emit(value: Any?) {
        // State 0 is paging's own PageFetcher step (StateMachineCollectorLibraryKinds, out of the
        // build); the app's flows use the states from 1 on.
        when (state) {
            1 -> {
                // Only the second element of the pair moves on; if that element is null it is
                // dropped, so state 1 never emits null.
                val evt = (value as Pair<*, *>).second
                if (evt != null) downstream.emit(evt)
            }
            // These states only check the type: a value that is not PagedContent throws
            // ClassCastException, and nothing is transformed.
            2, 3, 6, 7 -> downstream.emit(value as PagedContent)
            4 -> {
                // A new mapper is built on every emission, so there is one per page.
                downstream.emit(PagingTransforms.transform(value as PagedContent, BookmarkMapper(null)))
            }
            5 -> {
                downstream.emit(PagingTransforms.transform(value as PagedContent, BookmarkResponseMapper(null)))
            }
            8 -> {
                downstream.emit(PagingTransforms.transform(value as PagedContent, HighlightMapper(null)))
            }
            9 -> {
                downstream.emit(PagingTransforms.transform(value as PagedContent, HighlightResponseMapper(null)))
            }
            10 -> {
                downstream.emit(PagingTransforms.transform(value as PagedContent, BookResponseMapperLambda(null)))
            }
            11 -> {
                downstream.emit(PagingTransforms.transform(value as PagedContent, BookResponseMapper(null)))
            }
            12 -> {
                downstream.emit(PagingTransforms.transform(value as PagedContent, BookResponseConverter(null)))
            }
            13 -> {
                downstream.emit(PagingTransforms.transform(value as PagedContent, SeedItemsFlowCoroutine(null)))
            }
            14 -> {
                downstream.emit(PagingTransforms.transform(value as PagedContent, ItemsFlowCoroutine(null)))
            }
            15 -> {
                downstream.emit(PagingTransforms.transform(value as PagedContent, SourceFlowCoroutine(null)))
            }
            else -> {
                // Null is dropped here, whereas states 2 to 15 cast the value and fail on null.
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }
}
