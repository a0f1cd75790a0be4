package app.flow

import androidx.lifecycle.viewModelScope
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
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

    override suspend fun emit(value: Any?) {
        // Types 0 to 2 are paging internals (ChapterFlowCollectorLibraryKinds, out of the build).
        when (type) {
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
                    val viewModel = activity.viewModel
                    val currentPageInfo = activity.currentPageInformation
                    // Looks the shown page's bookmark up again (its book and chapter are in the
                    // page information), so a bookmark deleted in the sheet clears the toolbar icon.
                    val task: suspend CoroutineScope.() -> Unit = { reader.tasks.refreshReaderData(viewModel, currentPageInfo) }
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
