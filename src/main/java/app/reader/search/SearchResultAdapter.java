/*
 * RecyclerView adapter that shows each search entry as a single text row. An entry whose label is
 * null or empty is shown as plain text at 18sp. Any other entry shows its trimmed text at 16sp,
 * with the first occurrence of searchQuery coloured in the primary orange. Rows are inflated from
 * one layout, and the row click is wired in SearchResultViewHolder.
 */
package app.reader.search;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.SearchResult;

import app.ui.binding.LayoutTextBinding;

import com.alrevik.ekitapyurdu.ui.reader.search.IReaderSearch;

import com.alrevik.ekitapyurdu.R;

import compat.ResourceColors;

import runtime.Intrinsics;

import androidx.viewbinding.ViewBindings;

import strings.StringExtKt;

import ui.adapter.books.BookDetailClickListener;

public final class SearchResultAdapter extends ListAdapter<SearchResult, RecyclerView.ViewHolder> {
    public final IReaderSearch callback;
    /**
     * Starts empty and is replaced by SearchItemsLoader before each submitList. Every row bound
     * afterwards reads this value.
     */
    public String searchQuery;

    public SearchResultAdapter(IReaderSearch callback) {
        // The item callback passed to super decides which rows ListAdapter rebinds after each
        // submitList.
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback) new BookDetailClickListener(15));
        this.callback = callback;
        this.searchQuery = "";
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchResultViewHolder searchResultViewHolder = (SearchResultViewHolder) viewHolder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue("getItem(position)", item);
        SearchResult result = (SearchResult) item;
        String query = this.searchQuery;
        IReaderSearch itemCallback = this.callback;
        Intrinsics.checkNotNullParameter("searchQuery", query);
        Intrinsics.checkNotNullParameter("callback", itemCallback);
        String label = result.label;
        // only entries that carry a label get the query highlighted
        if (label == null || label.length() == 0) {
            LayoutTextBinding layoutTextBinding = searchResultViewHolder.binding;
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP.
            layoutTextBinding.textView.setTextSize(2, 18.0f);
            TextView textView = layoutTextBinding.textView;
            String plainText = result.text;
            textView.setText(plainText);
            return;
        }
        LayoutTextBinding layoutTextBinding2 = searchResultViewHolder.binding;
        new SpannableString(result.text);
        String text = result.text;
        Intrinsics.checkNotNullExpressionValue("item.text", text);
        String trimmed = StringExtKt.trim(text).toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(trimmed);
        int color = ResourceColors.getColor(layoutTextBinding2.root.getContext(), R.color.colorPrimaryOrange);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // The match position is found in the trimmed text, so the highlight offsets line up with
        // what is displayed. For example, trimmed text "a good book" with the query "good" gives
        // start 2 and a span from 2 to 6. Only the first match is coloured.
        int start = StringExtKt.indexOf(trimmed, query, 0, true, 2);
        if (start != -1) {
            // The flag value 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            spannableStringBuilder.setSpan(foregroundColorSpan, start, query.length() + start, 33);
        }
        TextView textView2 = layoutTextBinding2.textView;
        textView2.setTextSize(2, 16.0f);
        textView2.setText(spannableStringBuilder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter("parent", parent);
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.reader_search_item, parent, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_reader_search);
        if (textView != null) {
            return new SearchResultViewHolder(this, new LayoutTextBinding((LinearLayout) inflate, textView, 1));
        }
        // This happens only when the row layout lacks the text view, and the message names the
        // missing resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text_reader_search)));
    }
}
