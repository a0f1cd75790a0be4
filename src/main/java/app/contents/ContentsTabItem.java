package app.contents;

import androidx.appcompat.widget.o3_2;
import androidx.fragment.app.d0_2;

/**
 * Pairs a tab index with its fragment.
 */
public final class ContentsTabItem implements o3_2 {
    public final int index;
    public final d0_2 fragment;

    public ContentsTabItem(int index, d0_2 fragment) {
        this.index = index;
        this.fragment = fragment;
    }
}
