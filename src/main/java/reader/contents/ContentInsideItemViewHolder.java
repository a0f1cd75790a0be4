/*
 * Caches the one text view of a view-type-1 row, looked up once by id, so each bind in
 * ContentsAdapter can set its text and colors without searching the row again.
 */
package reader.contents;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.R;

public final class ContentInsideItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView contentInsideText;

    public ContentInsideItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.text_drawer_content_inside);
        this.contentInsideText = (TextView) findViewById;
    }
}
