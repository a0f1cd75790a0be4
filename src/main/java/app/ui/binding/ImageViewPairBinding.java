/*
 * Pairs two image views and returns the first as the root; the variant number passed in is
 * discarded.
 */
package app.ui.binding;

import android.widget.ImageView;

public final class ImageViewPairBinding implements androidx.viewbinding.ViewBinding {

    public final ImageView primaryImage;

    public final ImageView secondaryImage;

    // The variant argument is accepted but not stored.
    public ImageViewPairBinding(final ImageView primaryImage,
            final ImageView secondaryImage, final int variant) {
        // Both references are stored as given, and secondaryImage plays no part in getRoot.
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    @Override
    public ImageView getRoot() {
        return primaryImage;
    }
}
