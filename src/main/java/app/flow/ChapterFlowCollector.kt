package app.flow

import androidx.lifecycle.viewModelScope
import androidx.paging.GenerationalViewportHint
import androidx.paging.LoadType
import androidx.paging.PageEvent
import androidx.paging.PageFetcherSnapshot
import androidx.paging.ViewportHint
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import app.reader.viewmodel.ReaderTask
import com.alrevik.ekitapyurdu.ReaderActivity
import com.alrevik.ekitapyurdu.ui.reader.saved.bookmark.BookmarksFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch

/**
 * Flow collector whose behaviour is selected by [type].
 *
 * Each variant forwards or transforms the collected values for its own
 * downstream handler.
 *
 * @param type Specifies which flow handling variant this collector represents.
 */
class ChapterFlowCollector(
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
            5 -> {
                val counter = upstream as Ref.IntRef
                val index = counter.element
                counter.element = index + 1
                // A counter wrapped past Int.MAX_VALUE turns negative, which is reported as
                // overflow instead of emitting a negative index.
                if (index >= 0) {
                    @Suppress("UNCHECKED_CAST")
                    val downstream = owner as FlowCollector<Any?>
                    downstream.emit(IndexedValue(index, value))
                } else {
                    throw ArithmeticException("Index overflow has happened")
                }
            }
            4 -> {
                val activity = owner as ReaderActivity
                val opt = activity.book
                // Without a loaded book no task is launched, but the bookmarks adapter is still
                // refreshed.
                if (opt != null) {
                    val bookId = opt.bookId
                    val viewModel = activity.viewModel
                    val chapterIndex = activity.rv.getChapterIndex()
                    val currentPageInfo = activity.currentPageInformation
                    @Suppress("UNCHECKED_CAST")
                    val task = ReaderTask(viewModel, bookId, chapterIndex, currentPageInfo, null) as suspend CoroutineScope.() -> Unit
                    // Launched in viewModelScope, so the task outlives this emission and is
                    // cancelled with the view model.
                    viewModel.viewModelScope.launch(block = task)
                }
                val adapter = (upstream as BookmarksFragment).adapter
                if (adapter != null) {
                    adapter.refresh()
                }
            }
            3 -> {
                val folding = (value as WindowLayoutInfo).displayFeatures
                    .firstOrNull { it is FoldingFeature } as? FoldingFeature
                if (folding != null) {
                    @Suppress("UNCHECKED_CAST")
                    val cc = owner as FlowCollector<Any?>
                    cc.emit(folding)
                }
            }
            else -> {
                // Every other type reads the value as a count; a non-Number value throws
                // ClassCastException.
                emitAfterDelay((value as Number).toInt())
            }
        }
    }

    /**
     * Emits [SharingCommand.START] once, the first time a positive count arrives.
     */
    suspend fun emitAfterDelay(delayTime: Int) {
        // Zero or negative counts never start sharing; the shared flag makes START fire at most
        // once per flag.
        if (delayTime > 0) {
            val flag = owner as Ref.BooleanRef
            if (!flag.element) {
                flag.element = true
                @Suppress("UNCHECKED_CAST")
                val downstream = upstream as FlowCollector<Any?>
                downstream.emit(SharingCommand.START)
            }
        }
    }
}
