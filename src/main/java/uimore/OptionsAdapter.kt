/*
 * The page list is fixed. Page count, text and typeface all come from the companion's parallel
 * lists, indexed by position, so the lists must keep the same length and order. Each page is a
 * full-size centred TextView built in code.
 */
package uimore

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages of the reader settings sheet's font pager: one page per font family, in the order the
 * sheet maps pages to fonts (times, helvetica, garamond). textColor and backgroundColor are colour
 * resources set by the sheet's theme; refreshColors redraws the pages with them.
 */
class OptionsAdapter : RecyclerView.Adapter<OptionsAdapter.PageHolder>() {
    /**
     * Holds a colour resource id, not a colour value; ContextCompat resolves it at bind time.
     */
    var textColor: Int = android.R.color.black
    var backgroundColor: Int = android.R.color.white

    class PageHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val text = TextView(parent.context)
        text.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        text.gravity = Gravity.CENTER
        return PageHolder(text)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val context = holder.text.context
        holder.text.text = TITLES[position]
        holder.text.typeface = TYPEFACES[position]
        holder.text.setTextColor(ContextCompat.getColor(context, textColor))
        holder.text.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
    }

    override fun getItemCount(): Int = TITLES.size

    /**
     * Rebinds every page so new colour fields take effect; setting the fields alone redraws
     * nothing.
     */
    fun refreshColors() = notifyDataSetChanged()

    companion object {
        // TabTitleProvider reads this too, so tab names and pages match by position.
        val TITLES = listOf("Times", "Helvetica", "Garamond")
        // Garamond's page uses the same SERIF face as Times.
        private val TYPEFACES = listOf(Typeface.SERIF, Typeface.SANS_SERIF, Typeface.SERIF)
    }
}
