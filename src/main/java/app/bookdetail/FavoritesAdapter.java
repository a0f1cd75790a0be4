/*
 * Shows a list of FavoriteResponse entries as checkbox rows, one per entry, each labelled with its
 * name and ticked from its selected flag. setData swaps in a new list and redraws every row. Each
 * holder created here carries a FavoriteCheckedListener that writes tick changes back to those
 * same entries.
 */
package app.bookdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.FavoriteResponse;

import app.ui.binding.SearchItemBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.collections.EmptyList;
import kotlinutil.Intrinsics;

import java.util.List;

public final class FavoritesAdapter extends RecyclerView.Adapter<FavoriteViewHolder> {
    public List items;
    public List displayedItems;

    public FavoritesAdapter() {
        // Starts with the shared empty list, so getItemCount returns 0 before setData is called.
        List emptyList = EmptyList.INSTANCE;
        this.items = emptyList;
        this.displayedItems = emptyList;
    }

    /** Shows the lists: rows are bound from, and ticks written to, the same list. */
    public final void setData(List lists) {
        this.items = lists;
        this.displayedItems = lists;
        // This is a full refresh with no diffing: every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(FavoriteViewHolder viewHolder, int i) {
        FavoriteResponse response = (FavoriteResponse) this.items.get(i);
        Intrinsics.checkNotNullParameter("data", response);
        SearchItemBinding binding = viewHolder.binding;
        ((CheckBox) binding.bookTitle).setChecked(response.isSelected());
        ((CheckBox) binding.bookTitle).setText(response.getName());
    }

    @Override
    public final FavoriteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter("parent", viewGroup);
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.favorite_list_item, viewGroup, false);
        CheckBox box = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_box_list_item);
        // findChildViewById returns null when the inflated layout lacks the checkbox id; that case
        // fails fast, with the resource name in the message.
        if (box == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.check_box_list_item));
            throw new NullPointerException(message);
        }
        LinearLayout layout = (LinearLayout) view;
        SearchItemBinding binding = new SearchItemBinding(1, box, layout);
        return new FavoriteViewHolder(this, binding);
    }


}
