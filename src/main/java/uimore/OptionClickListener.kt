/*
 * One class serves every control of the sheet, and kind chooses the action at click time. The host
 * is looked up again on every click and may be null. Theme clicks then still restyle the sheet
 * itself, while font clicks change nothing.
 */
package uimore

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.alrevik.ekitapyurdu.ReaderActivity
import com.alrevik.ekitapyurdu.ui.reader.ui_more.UiMoreBottomSheetFragment

/**
 * Clicks of the reader settings sheet. kind 0 asks for the write-settings grant (brightness),
 * 1/2/3 pick the white/brown/black background (reader themes 0/2/1), 4/5 step the font size up or
 * down by 2 within 22..28.
 */
class OptionClickListener(private val fragment: UiMoreBottomSheetFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val host = fragment.readerHost as? ReaderActivity
        when (kind) {
            // The package: URI opens the grant screen for this app rather than the general list.
            0 -> fragment.startActivity(
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + fragment.requireContext().packageName))
            )
            1 -> setTheme(host, 0)
            2 -> setTheme(host, 2)
            3 -> setTheme(host, 1)
            4, 5 -> {
                // apiLevel holds the size level here: 26 with kind 4 gives 28, inside 22..28; 28
                // with kind 4 gives 30, and nothing changes.
                val size = fragment.apiLevel + if (kind == 4) 2 else -2
                // The stored level changes only when the host accepts the size, so a refusal keeps
                // the sheet in step with the reader.
                if (size in 22..28 && host != null && host.changeFontSize(size)) {
                    fragment.apiLevel = size
                }
                // Runs whether or not the size changed.
                fragment.updateBrightnessControls()
            }
        }
    }

    private fun setTheme(host: ReaderActivity?, theme: Int) {
        host?.changeColorTheme(theme)
        fragment.applyThemeMode(theme)
    }
}
