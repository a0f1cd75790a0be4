/*
 * Holds the onboarding screen's views as public final fields and returns the constraint layout as
 * its root.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** View binding of activity_on_boarding: close and complete images, the tab strip and the pager. */
public final class ActivityOnBoardingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageClose;
    public final ImageView imageComplete;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * The constructor only stores what it is given, with no lookup or null check, so the caller
     * decides which views these are; two arguments of the same type can be swapped and still
     * compile.
     */
    public ActivityOnBoardingBinding(ConstraintLayout root, ImageView imageClose, ImageView imageComplete,
            TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.imageClose = imageClose;
        this.imageComplete = imageComplete;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
