/*
 * Handles reader toolbar and selection-menu clicks by running one action on the ReaderActivity,
 * chosen by the integer code fixed when the listener is built. Most codes act on state the
 * activity holds, chiefly currentHighlight, the selection box and rv, or open a cached fragment.
 * Code 11 is the longest path: it reads the selection, stamps position data on it, posts a
 * HighlightTask, tags the page entries with it, clears the selection and redraws. Any code not
 * matched by a branch recolors currentHighlight with depth 1 and colour argument 1.
 */
package app.bridge

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Toast
import app.reader.BaseBookView
import app.reader.HighlightTask
import app.reader.ReaderTask
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ReaderActivity
import com.alrevik.ekitapyurdu.ui.reader.contents.ContentsFragment
import com.alrevik.ekitapyurdu.ui.reader.ui_more.UiMoreBottomSheetFragment
import app.goal.ui.AppInitializer

/**
 * One instance is attached per button, so the action code alone decides the behaviour; the
 * activity is held for the listener's lifetime.
 */
class ReaderToolbarClickListener(private val activity: ReaderActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            2 -> {
                activity.hideSelectionBox()
                activity.rv.removeHighlight(activity.currentHighlight)
            }
            0 ->
                activity.rv.recolorHighlight(activity.currentHighlight.apply { depth = 2 }, 3)
            1 ->
                activity.rv.recolorHighlight(activity.currentHighlight.apply { depth = 3 }, 2)
            14 ->
                activity.showAddNoteDialog(activity.currentHighlight, false)
            12 ->
                if (activity.bookFontFamily.trim().length <= 400) {
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("choosen text", activity.bookFontFamily)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(activity.applicationContext, activity.getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity.applicationContext, activity.getString(R.string.copy_over_char), Toast.LENGTH_SHORT).show()
                }
            13 ->
                if (activity.bookFontFamily.trim().length <= 400) {
                    // ACTION_SEND with a text/plain type, wrapped by createChooser with no title,
                    // lets the user pick the receiving app on every share.
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, activity.bookFontFamily.trim())
                        type = "text/plain"
                    }
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    activity.startActivity(shareIntent)
                } else {
                    Toast.makeText(activity, activity.getString(R.string.share_over_char), Toast.LENGTH_SHORT).show()
                }
            // saves the current selection as a highlight
            11 -> {
                // A null currentInfo or name, or a name over 1000 characters, skips all saving and
                // shows the toast in the else branch.
                val selectedText = activity.rv.currentInfo?.name
                if (selectedText != null && selectedText.length <= 1000) {
                    val bookView = activity.rv
                    // Without system selection the page script stores the selection by unique
                    // indexes; with it, the saved scroll position is restored, and restoringScroll
                    // is set before scrollTo.
                    if (!bookView.systemSelectionEnabled) {
                        BaseBookView.setJs(bookView.webView, "saveSelectionByUniqueIndexes();")
                    } else {
                        val webView = bookView.webView
                        webView.restoringScroll = true
                        webView.scrollTo(webView.savedScrollX, webView.savedScrollY)
                    }
                    val current = bookView.currentInfo
                    if (current != null) {
                        val currentText = current.name
                        // A name that is empty or equals "null" in any case skips both the save
                        // and the selection cleanup below.
                        if (!currentText.equals("null", ignoreCase = true) && currentText.isNotEmpty() && currentText.length != 0) {
                            if (bookView.highlightListener != null) {
                                val savedText = current.name
                                if (savedText != null && savedText != "" && savedText.length != 0) {
                                    val startIndex: Int
                                    val endIndex: Int
                                    if (!bookView.systemSelectionEnabled) {
                                        // The handles must exist here, because the !! throws if
                                        // getLeadingHandle or getTrailingHandle returns null.
                                        startIndex = bookView.leftPageView.getLeadingHandle()!!.uniqueIndex
                                        endIndex = bookView.leftPageView.getTrailingHandle()!!.uniqueIndex
                                    } else {
                                        startIndex = current.startLine
                                        endIndex = current.startColumn
                                    }
                                    current.depth = 1
                                    // ratio is the place within the chapter and scale the place in
                                    // the book: page 3 of 10 gives 0.3, and with chapter index 4
                                    // of 10 spine items scale is (0.3 + 4) / 10 = 0.43.
                                    current.ratio = bookView.currentPage.toDouble() / bookView.numberOfPagesInChapter
                                    val chapterOffset = bookView.getChapterIndex()
                                    current.scale = (bookView.currentPage.toDouble() / bookView.numberOfPagesInChapter + chapterOffset) / bookView.book.spineItems.size
                                    // In scroll mode startPage and endLine are zeroed and the two
                                    // indexes are stored in startLine and startColumn.
                                    if (bookView.isScrollMode) {
                                        current.startPage = 0
                                        current.endLine = 0
                                        current.startLine = startIndex
                                        current.startColumn = endIndex
                                    }
                                    if (bookView.highlightListener != null) {
                                        // The HighlightTask is posted to this thread's looper, so
                                        // it runs after onClick returns, while the page entries
                                        // below are updated at once.
                                        Handler().post(HighlightTask(bookView, current, 1))
                                        val entries = bookView.pageList
                                        var i = 0
                                        while (i < entries.j()) {
                                            val entry = entries.getPage(i)
                                            // Every entry gets current as its source, but its
                                            // pageIndex is moved to the current page only with
                                            // system selection or handle mode 2.
                                            if (bookView.systemSelectionEnabled || bookView.leftPageView.handleMode == 2) {
                                                entry.pageIndex = bookView.currentPage
                                            }
                                            entry.source = current
                                            i++
                                        }
                                        // The regions join the drawn highlights after the loop, all
                                        // at once.
                                        bookView.pageMap.addResults(entries)
                                    }
                                }
                            }
                            // After a saved or attempted highlight, the selection is cleared in
                            // the view and in the page script, and both page views are redrawn on
                            // the next frame.
                            bookView.resetSelection()
                            BaseBookView.setJs(bookView.webView, "unselect()")
                            bookView.rightPageView.postInvalidate()
                            bookView.leftPageView.postInvalidate()
                        }
                    }
                    // This delayed ReaderTask runs 300 ms later whenever the length check passed,
                    // even if currentInfo was null by then.
                    Handler().postDelayed(ReaderTask(bookView, 22), 300L)
                } else {
                    Toast.makeText(activity, R.string.highlight_over_char, Toast.LENGTH_SHORT).show()
                }
                // The menu container is shown again on both the saved and the rejected path.
                activity.binding.menuContainer.visibility = View.VISIBLE
            }
            3 ->
                activity.hidePagingText().also { activity.hideSelectionBox() }.also { activity.hideSystemUi() }
            10 ->
                activity.hidePagingText().also { activity.hideSelectionBox() }.also { activity.hideSystemUi() }.also {
                    activity.rv.clearSelection() }
            // "Go back" after a footnote: back to the position saved when the link was followed.
            8 -> {
                activity.rv?.setProgress(activity.zoomLevel)
            }
            // Code 9 makes the same setProgress call as code 8.
            9 -> {
                activity.rv?.setProgress(activity.zoomLevel)
            }
            4 ->  {
                // Orientation is locked before the sheet opens. The fragment is created once and
                // kept on the activity, and the return leaves onClick when it is already added or
                // visible, so a second tap does not show it twice.
                activity.setOrientationLocked(true)

                if (activity.contentsFragment == null) {
                    activity.contentsFragment = ContentsFragment()
                }
                activity.contentsFragment?.run {
                    if (isVisible || isAdded) return
                    this.show(this@ReaderToolbarClickListener.activity.supportFragmentManager, "ContentsFragment")
                }
            }
            5 -> {
                activity.setOrientationLocked(true)
                activity.rv.lockRotation()

                if (activity.moreOptionsFragment == null) {
                    activity.moreOptionsFragment = UiMoreBottomSheetFragment()
                }
                activity.moreOptionsFragment?.run {
                    if (isVisible || isAdded) return
                    this.show(this@ReaderToolbarClickListener.activity.supportFragmentManager, "MoreOptionsFragment")
                }
            }
            6 -> {
                // Mode 1 switches to 0; any other stored value switches to 1. The mode is saved
                // first, then the theme is applied.
                if (AppInitializer.getUiMode(activity) == 1) {
                    AppInitializer.saveUiMode(activity.applicationContext, 0)
                    activity.changeColorTheme(0)
                } else {
                    AppInitializer.saveUiMode(activity.applicationContext, 1)
                    activity.changeColorTheme(1)
                }
            }
            7 -> {
                activity.setOrientationLocked(true)

                // This fragment is never created here, so while it is null the safe call below
                // does nothing.
                if (activity.savedComponentFragment != null && (activity.savedComponentFragment!!.isVisible || activity.savedComponentFragment!!.isAdded)) return
                activity.savedComponentFragment?.show(activity.supportFragmentManager, "SavedComponentsFragment")
            }
            else ->
                activity.rv.recolorHighlight(activity.currentHighlight.apply { depth = 1 }, 1)
        }
    }
}
