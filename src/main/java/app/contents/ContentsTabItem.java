package app.contents;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.alrevik.ekitapyurdu.ui.main.contents.MainContentsFragment;
import com.alrevik.ekitapyurdu.ui.reader.saved.SavedComponentFragment;

/**
 * The search box listener of the contents lists; index picks the screen whose query it sets.
 */
public final class ContentsTabItem implements SearchView.OnQueryTextListener {
    public final int index;
    public final Fragment fragment;

    public ContentsTabItem(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    /** The typed text is the contents search: index 0 the contents hub's, 1 the reader's saved items'. */
    @Override
    public boolean onQueryTextChange(String newText) {
        String query = newText == null ? "" : newText;
        if (this.index == 0) {
            ((MainContentsFragment) this.fragment).getViewModel().queryState.setValue(query);
        } else {
            ((SavedComponentFragment) this.fragment).viewModel.searchQuery.setValue(query);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }
}
