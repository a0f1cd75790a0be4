/*
 * Serves two kinds of list, chosen by the mode passed at construction. Mode 0 shows a single
 * header row with a cover image, title and description. Mode 1 shows one row per
 * CustomListResponse, each holding a horizontal nested list of its books. In mode 1 the three
 * Object fields hold the response list, a RecycledViewPool shared by every nested list, and a map
 * from list id to saved layout-manager state. Rows save their scroll position into that map when
 * recycled and restore it when bound again. In mode 0 the same fields carry strings, so each
 * overridden method switches on viewType before casting them.
 */
package app.bookslist;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.CustomListResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.binding.ExploreBookBinding;
import app.ui.binding.HighlightOptionsBinding;
import app.bookshelf.ScrollStateSaver;
import customlist.CustomListsSupportKt;

import customlist.ItemViewHolder;

import app.explore.state.ExploreBlockAdapter;

import rd.z_2;

import yc.i_2;
import yc.p_2;

public final class CustomListAdapter extends RecyclerView.Adapter {
    /**
     * This selects the mode for the whole adapter, not per item, and onCreateViewHolder ignores
     * its itemType argument.
     */
    public final int viewType;
    // In mode 0 (single header) these hold the image URL, title and description instead.
    public Object items;
    public Object recycledViewPool;
    public Object layoutStates;

    public CustomListAdapter(int viewType) {
        this.items = p_2.s;
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
        this.layoutStates = new LinkedHashMap();
        this.viewType = viewType;
        // Any mode other than 1 replaces the list, pool and map with empty strings, so the header
        // hides its title and description until those fields are set.
        if (viewType != 1) {
            this.items = "";
            this.recycledViewPool = "";
            this.layoutStates = "";
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                // The header mode always has exactly one row, whatever the fields hold.
                return 1;
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                CustomListHeaderViewHolder headerViewHolder = (CustomListHeaderViewHolder) holder;
                HighlightOptionsBinding highlightOptionsBinding = headerViewHolder.binding;
                TextView textView = (TextView) CustomListsSupportKt.getShareText(highlightOptionsBinding);
                i_2.o("textCustomListTitle", textView);
                CustomListAdapter customListAdapter = headerViewHolder.adapter;
                // Views with empty text are hidden: 0 is View.VISIBLE and 8 is View.GONE, so a
                // title of "" collapses its TextView.
                textView.setVisibility(((String) customListAdapter.recycledViewPool).length() > 0 ? 0 : 8);
                TextView textCustomListDescription = (TextView) CustomListsSupportKt.getDeleteText(highlightOptionsBinding);
                i_2.o("textCustomListDescription", textCustomListDescription);
                textCustomListDescription.setVisibility(((String) customListAdapter.layoutStates).length() > 0 ? 0 : 8);
                ((TextView) CustomListsSupportKt.getShareText(highlightOptionsBinding)).setText((String) customListAdapter.recycledViewPool);
                textCustomListDescription.setText((String) customListAdapter.layoutStates);
                ImageView imageCustomListHeader = (ImageView) CustomListsSupportKt.getEditText(highlightOptionsBinding);
                // The title doubles as the image's accessibility description.
                imageCustomListHeader.setContentDescription((String) customListAdapter.recycledViewPool);
                com.bumptech.glide.Glide.with(highlightOptionsBinding.getRoot()).load((String) customListAdapter.items).into(imageCustomListHeader);
                return;
            default:
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                CustomListResponse data = (CustomListResponse) ((List) this.items).get(position);
                i_2.p("data", data);
                ExploreBookBinding binding = viewHolder.binding;
                ((TextView) binding.titleText).setText(data.getTitle());
                // A new nested adapter and layout manager are created on every bind, so nothing
                // from the row's previous list carries over except what is restored from
                // layoutStates.
                ExploreBlockAdapter exploreBlockAdapter = new ExploreBlockAdapter();
                exploreBlockAdapter.setHasStableIds(true);
                ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
                constraintLayout.getContext();
                // Orientation 0 is horizontal and not reversed, and prefetching 5 items lets the
                // nested row start filling while the outer list scrolls.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(constraintLayout.getContext(), 0, false);
                linearLayoutManager.setInitialPrefetchItemCount(5);
                RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
                recyclerView.setLayoutManager(linearLayoutManager);
                // The manager is kept on the holder so that onViewRecycled saves the state of this
                // exact manager.
                viewHolder.layoutManager = linearLayoutManager;
                CustomListAdapter customListAdapter2 = viewHolder.adapter;
                // State is looked up by list id, not by position, so a row restores its scroll
                // offset even if its position changes.
                if (((Map) customListAdapter2.layoutStates).get(data.getId()) != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState((Parcelable) ((Map) customListAdapter2.layoutStates).get(data.getId()));
                    }
                }
                // All nested lists draw from the single pool created in the constructor.
                recyclerView.setRecycledViewPool((RecyclerView.RecycledViewPool) customListAdapter2.recycledViewPool);
                recyclerView.setAdapter(exploreBlockAdapter);
                exploreBlockAdapter.submitList(data.getBooks());
                // A new scroll listener is added on each bind, and onViewDetachedFromWindow clears
                // them so they do not pile up on reused holders.
                recyclerView.addOnScrollListener(new ScrollStateSaver(customListAdapter2, data.getId(), 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        switch (this.viewType) {
            case 0:
                i_2.p("parent", parent);
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_list_header_item, parent, false);
                // missingId is advanced before each lookup, so the exception below names the first
                // view the header layout lacks.
                int missingId = R.id.image_custom_list_header;
                ImageView imageView = (ImageView) z_2.n(inflate, R.id.image_custom_list_header);
                if (imageView != null) {
                    missingId = R.id.text_custom_list_description;
                    TextView textView = (TextView) z_2.n(inflate, R.id.text_custom_list_description);
                    if (textView != null) {
                        missingId = R.id.text_custom_list_title;
                        TextView textView2 = (TextView) z_2.n(inflate, R.id.text_custom_list_title);
                        if (textView2 != null) {
                            // The binding takes the root, the image, the description and the title
                            // in that order, and onBindViewHolder reads them back through the
                            // CustomListsSupportKt getters.
                            return new CustomListHeaderViewHolder(this, new HighlightOptionsBinding((ViewGroup) (LinearLayout) inflate, (Object) imageView, (View) textView, (View) textView2, 0));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                i_2.p("parent", parent);
                // Any mode other than 0 uses the item row layout.
                return new ItemViewHolder(this, ExploreBookBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent));
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        switch (this.viewType) {
            case 1:
                RecyclerView recyclerView = (RecyclerView) ((ItemViewHolder) holder).binding.recyclerView;
                // Every scroll listener on the nested list is removed, including the
                // ScrollStateSaver added at bind time.
                recyclerView.clearOnScrollListeners();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.viewType) {
            case 1:
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                i_2.p("holder", viewHolder);
                int position = viewHolder.getBindingAdapterPosition();
                // -1 means the holder is no longer tied to an adapter position, so there is no
                // item whose id could key the saved state.
                if (position != -1) {
                    // Remember the row's scroll state by its list id.
                    Map map = (Map) this.layoutStates;
                    Integer bookId = ((CustomListResponse) ((List) this.items).get(position)).getId();
                    LinearLayoutManager linearLayoutManager = viewHolder.layoutManager;
                    // If no manager was recorded, null is stored, and the next bind skips
                    // restoring because the lookup returns null.
                    map.put(bookId, linearLayoutManager != null ? linearLayoutManager.onSaveInstanceState() : null);
                }
                return;
            default:
                return;
        }
    }
}
