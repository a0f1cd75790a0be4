/*
 * Watches the system brightness setting and pushes each new value to the reader settings sheet's
 * slider, on the handler's thread.
 */
package observer

import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import com.alrevik.ekitapyurdu.ui.reader.ui_more.UiMoreBottomSheetFragment

/** Moves the reader settings sheet's brightness slider when the system screen brightness changes. */
class BrightnessObserver(private val fragment: UiMoreBottomSheetFragment, handler: Handler) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        // A change can arrive after the sheet is detached; with no context the value is not read.
        val context = fragment.context ?: return
        // A missing setting reads as 0; the raw setting value reaches the slider as a float.
        fragment.setSliderBrightness(
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0).toFloat()
        )
    }
}
