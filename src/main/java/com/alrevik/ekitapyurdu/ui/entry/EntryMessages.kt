/*
 * The entry fragments share this error toast. A non-null resId is resolved through the fragment
 * and wins; otherwise the result's own message is shown.
 */
package com.alrevik.ekitapyurdu.ui.entry

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.remote.ErrorResult

/** An ErrorResult of the entry screens as a toast: its string resource, else its message. */
internal fun showError(fragment: Fragment, error: ErrorResult) {
    val text = error.resId?.let { fragment.getString(it) } ?: error.message
    Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_LONG).show()
}
