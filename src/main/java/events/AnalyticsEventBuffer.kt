/*
 * Derives the curl view's height from target's state, re-read on every call.
 */
package events

import app.reader.BaseBookView

/**
 * The curl view's height source: the one role of the merged app/adapter/AnalyticsEventBuffer
 * (kind 15) that the app itself creates; its other roles are library internals.
 */
class AnalyticsEventBuffer(@JvmField var target: BaseBookView) {

    fun computeHeight(): Int {
        // A local copy keeps all three checks on one view even if target is reassigned meanwhile.
        val view = target
        // The height is 2 before initialization, and otherwise the font size plus 3 when paging
        // vertically or plus 2 when not. With fontSize 16, that gives 19 vertical and 18
        // horizontal.
        return if (!view.initialized) {
            2
        } else if (view.isPagingVertical()) {
            3 + view.fontSize
        } else {
            2 + view.fontSize
        }
    }
}
