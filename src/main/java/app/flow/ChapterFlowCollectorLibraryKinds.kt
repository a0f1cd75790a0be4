/*
 * A flow collector whose emit does one of three things, chosen by type. Type 0 hands each hint to
 * the snapshot's doLoad with the stored load type. Type 1 forwards a viewport hint downstream only
 * past the jump threshold. Type 2 maps each page event with a stored suspend transform and emits
 * it to the owner. Owner and upstream change roles by type: for type 2, owner is the downstream
 * collector and upstream the transform. Any other type drops values.
 */
package app.flow

import androidx.paging.GenerationalViewportHint
import androidx.paging.LoadType
import androidx.paging.PageEvent
import androidx.paging.PageFetcherSnapshot
import androidx.paging.ViewportHint
import kotlinx.coroutines.flow.FlowCollector

/**
 * Types 0 to 2 of the R8-merged collector ChapterFlowCollector, out of the build (build-excluded.txt):
 * androidx.paging's PageFetcherSnapshot load/hint collectors and PageEvent mapping. The real paging
 * library holds this code and nothing in the app creates these types.
 */
internal class ChapterFlowCollectorLibraryKinds(
    private val owner: Any,
    private val type: Int,
    private val upstream: Any
) : FlowCollector<Any?> {

    /**
     * Builds the type 1 variant, with the snapshot as owner and the downstream collector as
     * upstream.
     */
    constructor(downstream: FlowCollector<*>, snapshot: PageFetcherSnapshot<*, *>) : this(snapshot, 1, downstream)

    override suspend fun emit(value: Any?) {
        when (type) {
            // Type 0 emits nothing downstream; it only starts a load in the stored direction for
            // each hint.
            0 -> {
                (owner as PageFetcherSnapshot<*, *>).doLoad(upstream as LoadType, value as GenerationalViewportHint)
            }
            1 -> {
                val range = value as ViewportHint
                val hw = (owner as PageFetcherSnapshot<*, *>).config.jumpThreshold
                // Hints pass only when a negated presented count exceeds jumpThreshold; with
                // threshold 50, presentedItemsBefore of -60 gives 60 and is forwarded, -40 is
                // dropped.
                if ((range.presentedItemsBefore * -1) > hw || (range.presentedItemsAfter * -1) > hw) {
                    val downstream = upstream
                    @Suppress("UNCHECKED_CAST")
                    (downstream as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val sf = value as PageEvent<Any>
                @Suppress("UNCHECKED_CAST")
                val u = upstream as suspend (Any) -> Any
                @Suppress("UNCHECKED_CAST")
                val collector = owner as FlowCollector<Any?>
                // Each page event is mapped with the transform held in upstream before going
                // downstream.
                collector.emit(sf.map(u))
            }
        }
    }
}
