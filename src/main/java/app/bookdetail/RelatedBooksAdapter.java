/*
 * Shows related books as image tiles with a title, backed by a ListAdapter that diffs each
 * submitted list in the background using the shared static callback. onCreateViewHolder inflates a
 * tile and wraps it in a RelatedBookViewHolder. onBindViewHolder loads the cover with Glide and
 * sets the title text.
 */
package app.bookdetail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.BooksRelatedInfoItem;

import ui.adapter.books.BookDetailClickListener;
import app.ui.binding.ExploreItemBinding;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.request.RequestOptions;

import kotlinutil.Intrinsics;

public final class RelatedBooksAdapter extends ListAdapter<BooksRelatedInfoItem, RelatedBookViewHolder> {

    /**
     * One callback instance serves every adapter; it is passed to the ListAdapter constructor,
     * which uses it to compare items between the old and new lists.
     */
    public static final BookDetailClickListener DIFF_CALLBACK = new BookDetailClickListener(1);

    /**
     * Constructs a new {@link RelatedBooksAdapter}.
     */
    public RelatedBooksAdapter() {
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback) DIFF_CALLBACK);
    }


    @Override
    public final RelatedBookViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter("parent", parent);
        ExploreItemBinding binding = ExploreItemBinding.inflate(LayoutInflater.from(parent.getContext()), (androidx.recyclerview.widget.RecyclerView) parent);
        return new RelatedBookViewHolder(this, binding);

    }

    @Override
    public final void onBindViewHolder(RelatedBookViewHolder holder, int position) {
        BooksRelatedInfoItem item = getItem(position);
        Intrinsics.checkNotNullExpressionValue("getItem(position)", item);
        // The Glide request is tied to the tile's view; the placeholder shows until the image
        // loads, and center-crop fills the image view. Calling into() on a recycled view replaces
        // that view's earlier request.
        Glide.with(holder.binding.root)
                .load(item.getImageUrl())
                .placeholder(R.drawable.ic_image)
                .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                .into(holder.binding.imageView);
        holder.binding.textView.setText(item.getTitle());
        // Using the title as the content description gives screen readers the book name for the
        // image.
        holder.binding.imageView.setContentDescription(item.getTitle());
    }
}
