/*
 * Applies the slider's value as the system screen brightness, but only for changes the user made
 * and only while the app may write system settings. toInt truncates the value, so 127.8 is written
 * as 127. A fragment without a context drops the change.
 */
package uimore

import android.provider.Settings
import com.google.android.material.slider.Slider
import com.alrevik.ekitapyurdu.ui.reader.ui_more.UiMoreBottomSheetFragment

/** The sheet's brightness slider writes the system screen brightness while the user drags it. */
class SliderChangeListener(private val fragment: UiMoreBottomSheetFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        val context = fragment.context ?: return
        if (fromUser && Settings.System.canWrite(context)) {
            Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, value.toInt())
        }
    }
}
