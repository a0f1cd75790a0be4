/*
 * Shows the category list, loaded through the view model as a single result rather than paged.
 * onViewCreated looks up the layout's views, builds the binding, starts a load, then renders each
 * result from categoriesLive: an error makes the binding's group view visible, and a success fills
 * the adapter. The retry button starts another load, whose result arrives through the same
 * observer.
 */
package com.alrevik.ekitapyurdu.ui.main.categories

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.ui.binding.BookmarkItemBinding
import adapter.SearchAdapter
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.viewmodel.CategoriesViewModel
import java.util.concurrent.TimeUnit

class CategoriesFragment() : Hilt_CategoriesFragment(0) {

    val viewModel: CategoriesViewModel by viewModels()

    private var categoryAdapter: SearchAdapter? = null

    private var binding: BookmarkItemBinding? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        // Delays the enter transition until it is started or 400 ms pass.
        postponeEnterTransition(400L, TimeUnit.MILLISECONDS)

        // Tracks the view that is looked up, for the error message when one is missing
        var missingId = R.id.btn_retry_categories
        val btnRetry: MaterialButton? = ViewBindings.findChildViewById(view, R.id.btn_retry_categories)
        if (btnRetry != null) {
            missingId = R.id.group_retry_categories
            val errorGroup: Group? = ViewBindings.findChildViewById(view, R.id.group_retry_categories)
            if (errorGroup != null) {
                missingId = R.id.recycler_category_list
                val recyclerAdapter: RecyclerView? = ViewBindings.findChildViewById(view, R.id.recycler_category_list)
                if (recyclerAdapter != null) {
                    missingId = R.id.text_view_error_categories
                    val errorTextView = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_error_categories)
                    if (errorTextView != null) {
                        // The layout's root must be a ConstraintLayout or the cast throws.
                        binding = BookmarkItemBinding(view as ConstraintLayout, btnRetry, errorGroup, recyclerAdapter, errorTextView, 3)

                        // Called on every onViewCreated, so the categories load again each time
                        // the view is rebuilt.
                        viewModel.loadCategories()

                        categoryAdapter = SearchAdapter(0)
                        binding!!.recyclerView.adapter = categoryAdapter

                        viewModel.categoriesLive.observe(viewLifecycleOwner) { categories ->
                            (binding?.bookmarkText as Group?)?.visibility = if (categories is app.remote.ErrorResult) View.VISIBLE else View.GONE
                            if (categories is app.remote.SuccessResult<*>) categoryAdapter?.setItems(categories.value)
                        }

                        binding!!.button.setOnClickListener {
                            viewModel.loadCategories()
                        }
                        return
                    }
                }
            }
        }
        // missingId holds the first view id whose lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view or its adapter while it sits on
        // the back stack.
        categoryAdapter = null
        binding = null
        super.onDestroyView()
    }
}
