/*
 * Always reports one row. Its click listener is set once when the view is created, so binding has
 * no data to update and stays empty.
 */
package com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrevik.ekitapyurdu.R

/** The one row under the favourite lists (ListsFragment) whose tap calls [onAddClick]. */
class AddListFooterAdapter(private val onAddClick: () -> Unit) : RecyclerView.Adapter<AddListFooterAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_add_footer_item, parent, false)
        // The listener sits on the row's root view, so a tap anywhere on the footer triggers it.
        view.setOnClickListener { onAddClick() }
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {}
}
