package reader.contents;

import androidx.recyclerview.widget.o0_2;

public final class ContentsScroller extends o0_2 {
    protected ContentsScroller() {
        super(null);
    }

    @Override // androidx.recyclerview.widget.o0_2
    public final int d() {
        return -1;
    }
}
