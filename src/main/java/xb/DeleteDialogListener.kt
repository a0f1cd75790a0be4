/*
 * Every press passes kind == 0 to the callback and never reads which. So any kind other than 0
 * reports false.
 */
package xb

import android.content.DialogInterface

/** The delete-book dialog's buttons: kind 0 (yes) hands true to the callback, kind 1 (no) false. */
class DeleteDialogListener(private val kind: Int, private val callback: (Any?) -> Any?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback(kind == 0)
    }
}
