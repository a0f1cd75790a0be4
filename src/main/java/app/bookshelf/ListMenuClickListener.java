/*
 * Handles the popup menu of one book list row: delete asks for confirmation, edit reopens the
 * add-list dialog with the list, and see-all navigates to the list's books. The list, its adapter
 * position and the row holder are captured when the listener is built, so the position is the one
 * the row had at that moment. The deletion itself happens in ConfirmDialogClickListener kind 0,
 * which removes the list through the fragment's view model.
 */
package app.bookshelf;

import android.app.AlertDialog;
import androidx.core.os.BundleKt;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.BookFavoriteListResponse;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment;

import app.bridge.DialogDismissListener;
import app.contents.RecyclerItemWrapper;
import androidx.navigation.Navigation;
import app.ui.binding.ExploreBookBinding;
import kotlin.Pair;
import runtime.RuntimeHelpers;

public final class ListMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ListsAdapter owner;
    public final BookFavoriteListResponse list;
    public final int position;
    public final ExploreListViewHolder holder;

    public ListMenuClickListener(ListsAdapter listsAdapter, BookFavoriteListResponse bookFavoriteListResponse, int i, ExploreListViewHolder exploreListViewHolder) {
        this.owner = listsAdapter;
        this.list = bookFavoriteListResponse;
        this.position = i;
        this.holder = exploreListViewHolder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ListsAdapter listsAdapter = this.owner;
        RuntimeHelpers.checkParameter("this$0", listsAdapter);
        BookFavoriteListResponse bookFavoriteListResponse = this.list;
        RuntimeHelpers.checkParameter("$list", bookFavoriteListResponse);
        ExploreListViewHolder exploreListViewHolder = this.holder;
        RuntimeHelpers.checkParameter("this$1", exploreListViewHolder);
        // Menu ids other than the three handled fall through with no action but are still reported
        // as handled.
        int itemId = menuItem.getItemId();
        int i = this.position;
        ExploreBookBinding exploreBookBinding = exploreListViewHolder.binding;
        if (itemId != R.id.delete_list) {
            if (itemId != R.id.edit_list) {
                if (itemId == R.id.see_all_list) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) exploreBookBinding.root;
                    RuntimeHelpers.checkExpression("binding.root", constraintLayout);
                    NavController findNavController = Navigation.findNavController(constraintLayout);
                    Pair[] args = new Pair[2];
                    String listId = bookFavoriteListResponse.getId2();
                    // The destination receives the list id from getId2 and the list name, under
                    // the keys listId and name.
                    args[0] = new Pair("listId", listId);
                    String name = bookFavoriteListResponse.getName();
                    args[1] = new Pair("name", name);
                    // The NavController is looked up from the row's root view, so the row must sit
                    // inside a navigation host or the lookup throws.
                    findNavController.navigate(R.id.action_bookShelfFragment_to_favoriteBooksFragment, BundleKt.bundleOf(args), null, null);
                }
            } else {
                // Wraps the list with its position and the constant 4, the same wrapping the
                // delete path uses.
                RecyclerItemWrapper recyclerItemWrapper = new RecyclerItemWrapper(bookFavoriteListResponse, i, 4);
                ListsFragment listsFragment = (ListsFragment) listsAdapter.fragment;
                listsFragment.getClass();
                listsFragment.showAddListDialog(recyclerItemWrapper);
            }
        } else {
            // The positive button carries the list and position to ConfirmDialogClickListener kind
            // 0, and the negative button gets DialogDismissListener of kind 4.
            new AlertDialog.Builder(((ConstraintLayout) exploreBookBinding.root).getContext()).setTitle(R.string.delete).setMessage(R.string.are_you_sure_highlight_delete).setPositiveButton(R.string.delete, new ConfirmDialogClickListener(listsAdapter, bookFavoriteListResponse, i, 0)).setNegativeButton(R.string.cancel, new DialogDismissListener(4)).show();
        }
        // Returning true tells PopupMenu the click was consumed.
        return true;
    }
}
