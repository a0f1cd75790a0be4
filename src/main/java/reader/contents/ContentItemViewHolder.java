/*
 * Caches the one text view of a view-type-0 row, found once by id in the row view, so each bind in
 * ContentsAdapter reuses it without searching again.
 */
package reader.contents;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.R;

public final class ContentItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView contentText;

    public ContentItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.text_drawer_content);
        this.contentText = (TextView) findViewById;
    }
}
