package com.alrevik.ekitapyurdu.ui.main.categories

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BookmarkItemBinding
import com.google.android.material.button.MaterialButton

// fragment_categories is bound by the shared BookmarkItemBinding (variant 3): its constructor takes
// the retry button, the retry group, the list and the error text in that order.

/** The categories list of fragment_categories. */
val BookmarkItemBinding.recyclerView: RecyclerView get() = chapterDescription as RecyclerView

/** The retry button of fragment_categories. */
val BookmarkItemBinding.button: MaterialButton get() = dividerView as MaterialButton
