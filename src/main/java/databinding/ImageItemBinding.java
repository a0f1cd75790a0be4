/*
 * Wraps the single ImageView that image_item consists of; the image is also the root, so there are
 * no child lookups and nothing can be missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alrevik.ekitapyurdu.R;

/** View binding of layout/image_item: one explore block image (slider or banner). */
public final class ImageItemBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView root;

    /**
     * Public, so an existing ImageView can be wrapped without inflating.
     */
    public ImageItemBinding(ImageView root) {
        this.root = root;
    }

    public ImageView getRoot() {
        return root;
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ImageItemBinding((ImageView) inflater.inflate(R.layout.image_item, parent, attach));
    }
}
