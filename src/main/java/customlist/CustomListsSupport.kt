/*
 * Drives the custom-lists screen from one remote result, whose type picks the loading, list or
 * error views.
 */
package customlist

import android.view.View
import android.view.ViewStub
import android.widget.Toast
import app.bookslist.CustomListAdapter
import app.remote.ErrorResult
import app.remote.LoadingResult
import app.remote.SuccessResult
import app.ui.binding.HighlightOptionsBinding

// fragment_custom_lists and custom_list_header_item bound into HighlightOptionsBinding (its
// (root, Object, View, View, variant) constructor): the views under the names their callers use.
val HighlightOptionsBinding.editText get() = buttonShare
val HighlightOptionsBinding.deleteText get() = buttonDelete
val HighlightOptionsBinding.shareText get() = buttonEdit

/**
 * Shows a custom-lists result (book/getcustomlists) in fragment_custom_lists: the progress bar
 * while loading, the lists on success, the load-error stub (with its retry) on an error.
 */
fun CustomListAdapter.submitDiff(result: Any?, binding: HighlightOptionsBinding?) {
    // deleteText is the loading indicator; a null binding skips every view step, though a success
    // still fills the adapter.
    val progress = binding?.deleteText as View?
    progress?.visibility = if (result is LoadingResult) View.VISIBLE else View.GONE
    when (result) {
        is SuccessResult<*> -> {
            items = (result.value as List<*>?).orEmpty()
            notifyDataSetChanged()
        }
        is ErrorResult -> {
            val stub = binding?.editText as ViewStub?
            if (stub?.parent != null) stub.inflate()
            // The toast needs the progress view's context, so it is skipped without a binding or
            // for a null or empty message.
            if (!result.message.isNullOrEmpty()) progress?.let { Toast.makeText(it.context, result.message, Toast.LENGTH_SHORT).show() }
        }
    }
}
