/*
 * Shows the entries of a PageList as rows in two layouts, choosing the layout for each entry from
 * its endIndex. Binding sets each row's text and colors and highlights the entry whose startIndex
 * equals selectedPosition. Each row also gets a click listener that carries the row's position.
 * navPoints starts as a new PageList and is replaced from outside, after which the caller must
 * notify the adapter so the rows are rebound.
 */
package reader.contents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callback.ContentsCallback;

import com.alrevik.ekitapyurdu.R;

import compat.ResourceColors;

import app.reader.PageList;

public final class ContentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ContentsCallback callback;
    public PageList navPoints;
    /**
     * The three color fields hold color resource ids, not color values. onBindViewHolder resolves
     * them with ResourceColors.getColor against the row's context on every bind.
     */
    public final int normalBackgroundColor;
    public final int selectedBackgroundColor;
    /**
     * Compared with each entry's startIndex, not with the adapter position of the row.
     */
    public int selectedPosition;
    public final int textColor;

    public ContentsAdapter(ContentsCallback contentsCallback) {
        super();
        this.callback = contentsCallback;
        this.navPoints = new PageList();
        this.normalBackgroundColor = android.R.color.white;
        this.selectedBackgroundColor = R.color.colorAccentOrangeTransparent;
        this.textColor = android.R.color.black;
    }

    @Override
    public final int getItemCount() {
        return this.navPoints.getCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only an endIndex of exactly 1 yields type 1. Values such as 0, 2 or a negative number
        // all yield type 0.
        int endIndex = this.navPoints.getPage(position).endIndex;
        if (endIndex == 0 || endIndex != 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        int textColor = this.textColor;
        int selectedBackgroundColor = this.selectedBackgroundColor;
        int normalBackgroundColor = this.normalBackgroundColor;
        View view = holder.itemView;
        // getItemViewType returns only 0 or 1, so each branch's cast matches the holder class that
        // onCreateViewHolder creates for that type.
        if (viewType == 0) {
            ContentItemViewHolder contentItemViewHolder = (ContentItemViewHolder) holder;
            int selectedPosition = this.selectedPosition;
            int startIndex = this.navPoints.getPage(position).startIndex;
            TextView contentText = contentItemViewHolder.contentText;
            // Example: a selectedPosition of 12 highlights only rows whose entry has startIndex
            // 12. Every other row is explicitly reset to the normal color, because a recycled view
            // still carries the background of the entry it showed before.
            if (selectedPosition != startIndex) {
                contentText.setBackgroundColor(ResourceColors.getColor(view.getContext(), normalBackgroundColor));
            } else {
                contentText.setBackgroundColor(ResourceColors.getColor(view.getContext(), selectedBackgroundColor));
            }
            contentText.setTextColor(ResourceColors.getColor(view.getContext(), textColor));
            contentText.setText(this.navPoints.getPage(position).title);
        } else {
            ContentInsideItemViewHolder contentInsideItemViewHolder = (ContentInsideItemViewHolder) holder;
            int selectedPosition = this.selectedPosition;
            int startIndex = this.navPoints.getPage(position).startIndex;
            TextView contentInsideText = contentInsideItemViewHolder.contentInsideText;
            if (selectedPosition != startIndex) {
                contentInsideText.setBackgroundColor(ResourceColors.getColor(view.getContext(), normalBackgroundColor));
            } else {
                contentInsideText.setBackgroundColor(ResourceColors.getColor(view.getContext(), selectedBackgroundColor));
            }
            contentInsideText.setTextColor(ResourceColors.getColor(view.getContext(), textColor));
            contentInsideText.setText(this.navPoints.getPage(position).title);
        }
        // A new listener is built on each bind so its captured position matches the entry this
        // recycled view now shows.
        view.setOnClickListener(new NavPointClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        if (viewType == 1) {
            // Passing false as attachToRoot lets the RecyclerView add the row itself while the
            // inflation still uses the parent's layout params.
            View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.content_inside_item, recyclerView, false);
            return new ContentInsideItemViewHolder(inflate2);
        }
        // view type 0 and any unknown type use the top-level item layout
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.content_item, recyclerView, false);
        return new ContentItemViewHolder(inflate);
    }

    /** Rebinds every row, e.g. after the selected entry changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
