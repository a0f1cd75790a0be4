/*
 * Shows paged BookContent items in a RecyclerView. onCreateViewHolder inflates
 * layout_book_content, looks up each child view that BookItemBinding needs and wraps them in a
 * BookViewHolder. onBindViewHolder fills that binding from the item at the position: Glide loads
 * the cover, and text and counts go into the text views. Items are compared through the shared
 * DIFF_CALLBACK passed to PagingDataAdapter.
 */
package ui.adapter.books;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BookItemBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.BookContent;

import util.ViewLookup;

import androidx.paging.PagingDataAdapter;

public final class BookContentAdapter extends PagingDataAdapter {

    /**
     * One shared instance serves every adapter and is handed to the PagingDataAdapter constructor;
     * the argument 0 is passed unchanged.
     */
    public static final BookDetailClickListener DIFF_CALLBACK = new BookDetailClickListener(0);

    public BookContentAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookViewHolder bookViewHolder = (BookViewHolder) holder;
        // With paging placeholders, getItem returns null for a position whose data has not loaded;
        // the holder then keeps whatever it showed before.
        BookContent bookItem = (BookContent) getItem(position);
        if (bookItem != null) {
            // The cover goes into pageBookImage, with ic_image shown until it loads. The title
            // goes to readProgress, the author to pageCountText, the page number to titleText, the
            // highlight count to freeDayText and the bookmark count to authorText, each number as
            // text through String.valueOf.
            BookItemBinding binding = bookViewHolder.binding;
            ((RequestBuilder) Glide.with(binding.getRoot())
                    .load(bookItem.getCoverUrl())
                    .placeholder(R.drawable.ic_image))
                    .into((ImageView) binding.pageBookImage);

            ((TextView) binding.readProgress).setText(bookItem.getTitle());
            ((TextView) binding.pageCountText).setText(bookItem.getAuthor());
            ((TextView) binding.titleText).setText(String.valueOf(bookItem.getPageNumber()));
            ((TextView) binding.freeDayText).setText(String.valueOf(bookItem.getHighlightCount()));
            ((TextView) binding.authorText).setText(String.valueOf(bookItem.getBookmarkCount()));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself later.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_book_content, parent, false);
        // Tracks the id of the view being looked up, for the error message below
        int viewId = R.id.book_content_bookmark_image;
        // The lookups run in a fixed order and stop at the first missing view, so viewId holds the
        // id of the lookup that failed. Example: if book_content_highlight_image is absent, viewId
        // is that id when the throw is reached.
        ImageView imageView = (ImageView) ViewLookup.findChildViewById(inflate, R.id.book_content_bookmark_image);
        if (imageView != null) {
            viewId = R.id.book_content_bookmark_text;
            TextView textView = (TextView) ViewLookup.findChildViewById(inflate, R.id.book_content_bookmark_text);
            if (textView != null) {
                viewId = R.id.book_content_highlight_image;
                ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(inflate, R.id.book_content_highlight_image);
                if (imageView2 != null) {
                    viewId = R.id.book_content_highlight_text;
                    TextView textView2 = (TextView) ViewLookup.findChildViewById(inflate, R.id.book_content_highlight_text);
                    if (textView2 != null) {
                        viewId = R.id.book_content_item_author_text;
                        TextView textView3 = (TextView) ViewLookup.findChildViewById(inflate, R.id.book_content_item_author_text);
                        if (textView3 != null) {
                            viewId = R.id.book_content_item_image;
                            ImageView imageView3 = (ImageView) ViewLookup.findChildViewById(inflate, R.id.book_content_item_image);
                            if (imageView3 != null) {
                                viewId = R.id.book_content_item_image_book_page;
                                ImageView imageView4 = (ImageView) ViewLookup.findChildViewById(inflate, R.id.book_content_item_image_book_page);
                                if (imageView4 != null) {
                                    viewId = R.id.book_content_item_image_card;
                                    MaterialCardView materialCardView = (MaterialCardView) ViewLookup.findChildViewById(inflate, R.id.book_content_item_image_card);
                                    if (materialCardView != null) {
                                        viewId = R.id.book_content_item_page_count_text;
                                        TextView textView4 = (TextView) ViewLookup.findChildViewById(inflate, R.id.book_content_item_page_count_text);
                                        if (textView4 != null) {
                                            viewId = R.id.book_content_item_title_text;
                                            TextView textView5 = (TextView) ViewLookup.findChildViewById(inflate, R.id.book_content_item_title_text);
                                            if (textView5 != null) {
                                                // A holder is returned only when all ten child views
                                                // exist. The inflated root is cast to
                                                // MaterialCardView, so the root of the layout must
                                                // be one.
                                                return new BookViewHolder(this, new BookItemBinding((MaterialCardView) inflate, imageView, textView, imageView2, textView2, textView3, imageView3, imageView4, materialCardView, textView4, textView5));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives the resource name of viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
