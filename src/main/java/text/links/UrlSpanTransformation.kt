/*
 * Swaps every URLSpan in a TextView's spannable text for a UrlClickSpan over the same range, so
 * link taps go through that span. getTransformation edits the view's own text in place and returns
 * it instead of source, and onFocusChanged does nothing.
 */
package text.links

import android.graphics.Rect
import android.text.Spannable
import android.text.Spanned
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

class UrlSpanTransformation : TransformationMethod {
    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // ignore
    }

    override fun getTransformation(
        source: CharSequence?,
        view: View?
    ): CharSequence? {
        // Views that are not TextViews, and text that is not Spannable, pass through as source
        // untouched.
        if (view !is TextView) return source
        val text = view.text
        if (text == null || text !is Spannable) return source
        val spannable = text
        // Spans are gathered over the whole text, from 0 to the view's length.
        val spans =
            spannable.getSpans(
                0,
                view.length(),
                URLSpan::class.java
            )
        for (span in spans) {
            val start = spannable.getSpanStart(
                span
            )
            val end = spannable.getSpanEnd(
                span
            )
            val url = span.url
            // The old span is removed before its replacement is added, so each range keeps a
            // single link span; SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of
            // the link.
            spannable.removeSpan(span)
            spannable.setSpan(
                UrlClickSpan(url),
                start,
                end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
