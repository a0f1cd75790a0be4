/*
 * Copies a row checkbox's new state into the matching FavoriteResponse, so the tick is kept in the
 * data and restored when the adapter rebinds the row.
 */
package app.bookdetail;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.network.model.FavoriteResponse;

import kotlinutil.Intrinsics;

public final class FavoriteCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FavoriteViewHolder holder;
    public final FavoritesAdapter owner;

    public FavoriteCheckedListener(FavoriteViewHolder holder, FavoritesAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter("this$0", holder);
        FavoritesAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter("this$1", owner);
        // Position -1 means the holder has no bound row; that, and any index at or past
        // items.size(), is ignored instead of indexing out of range.
        int position = holder.getBindingAdapterPosition();
        if (position != -1 && position < owner.items.size()) {
            ((FavoriteResponse) owner.displayedItems.get(position)).setSelected(isChecked);
        }
    }
}
