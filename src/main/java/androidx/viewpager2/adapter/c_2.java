/*
 * A page-change callback whose behaviour is chosen by kind. Only kind 4 acts, and every other kind
 * ignores page changes.
 */
package androidx.viewpager2.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alrevik.ekitapyurdu.R;

/**
 * The app's page-change callbacks, one class with a kind: 4 is onboarding (owner: the activity),
 * whose complete button shows on the last page only. Kinds 2 (book shelf), 3 (contents) and 5
 * (reader's saved items) are added with their screens.
 */
public final class c_2 extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object owner;

    public c_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 4: {
                // For kind 4 the owner must be an Activity holding both views, or the cast or the
                // view lookup fails.
                Activity activity = (Activity) owner;
                ViewPager2 pager = activity.findViewById(R.id.view_pager_on_boarding);
                RecyclerView.Adapter<?> adapter = pager.getAdapter();
                // With five pages, only position 4 shows the image, and with no adapter it stays
                // hidden. INVISIBLE keeps the image's layout space.
                boolean last = adapter != null && position == adapter.getItemCount() - 1;
                activity.findViewById(R.id.image_complete_on_boarding).setVisibility(last ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
