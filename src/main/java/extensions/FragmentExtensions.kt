/*
 * Fragment and Int helpers: dp to pixels, and closing the soft keyboard from whichever view still
 * holds a window token.
 */
package extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import util.DimensionUtils

/** dp to whole pixels at the screen's density. */
fun Int.toPixels(): Int = DimensionUtils.dpToPx(this)

/** Closes the soft keyboard that a sheet may have opened, before the sheet goes away. */
fun Fragment.detachSheet() {
    val activity = activity ?: return
    // The focused view comes first, then the fragment's root view. With neither there is no window
    // token, so the keyboard is left alone.
    val token = (activity.currentFocus ?: view)?.windowToken ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
}
