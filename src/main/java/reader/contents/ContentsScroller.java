/*
 * Smooth-scrolls the contents list so the target row ends up aligned with the list's top edge,
 * because -1 is LinearSmoothScroller.SNAP_TO_START.
 */
package reader.contents;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ContentsScroller extends LinearSmoothScroller {
    public ContentsScroller(Context context) {
        super(context);
    }

    @Override
    protected final int getVerticalSnapPreference() {
        return -1;
    }
}
