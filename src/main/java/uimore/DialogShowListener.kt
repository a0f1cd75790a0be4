/*
 * Runs after the dialog is shown, when the sheet's view exists, and moves it from the peek height
 * to fully open.
 */
package uimore

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens the reader settings sheet fully expanded once its dialog is shown. */
class DialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // A dialog that is not a BottomSheetDialog, or one without the design_bottom_sheet frame,
        // returns unchanged.
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
