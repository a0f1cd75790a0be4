/*
 * Forces a bottom-sheet dialog to open fully expanded as soon as it is shown; dialogs of other
 * types are left alone.
 */
package dialog

import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens a reader bottom sheet (add note, contents, saved items, search) fully expanded once its
 * dialog is shown; kind names the sheet.
 */
class AddNoteShowListener(val fragment: Fragment, val kind: Int = 0) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).apply {
            // skipCollapsed makes a drag down hide the sheet outright instead of stopping at the
            // collapsed height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
