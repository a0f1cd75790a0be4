/*
 * Packs the lists tab's views into ExploreBookBinding's slots. The extension getters read them
 * back under the lists tab's names by casting each slot to the type it was given; the root view
 * must be a FrameLayout.
 */
package bookshelf

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ExploreBookBinding
import app.ui.binding.LoginPromptBinding
import com.alrevik.ekitapyurdu.R
import com.google.android.material.button.MaterialButton

/** Binds layout/fragment_lists (the shelf's lists tab) into the shared ExploreBookBinding. */
fun bindListsView(view: View) = ExploreBookBinding(
    view as FrameLayout,
    view.findViewById<MaterialButton>(R.id.add_list_button),
    view.findViewById<LinearLayout>(R.id.layout_add_list),
    LoginPromptBinding.bind(view.findViewById(R.id.layout_lists_login)),
    view.findViewById<RecyclerView>(R.id.recycler_favorites),
    view.findViewById<SwipeRefreshLayout>(R.id.swipe_layout_lists)
)

// The lists tab's views under the names ListsFragment uses.
val ExploreBookBinding.loginBinding get() = titleText as LoginPromptBinding
/**
 * Each cast is checked only when read, so on an ExploreBookBinding built some other way it throws
 * ClassCastException.
 */
val ExploreBookBinding.recyclerFavorites get() = recyclerView as RecyclerView
val ExploreBookBinding.swipeLayout get() = seeAllText as SwipeRefreshLayout
val ExploreBookBinding.addListButton get() = container as MaterialButton
/**
 * These getters and bindListsView's argument order must change together.
 */
val ExploreBookBinding.layoutAddList get() = imageMore as LinearLayout
