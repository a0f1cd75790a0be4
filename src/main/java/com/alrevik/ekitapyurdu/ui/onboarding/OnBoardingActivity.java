/*
 * Sets up the onboarding screen: onCreate inflates the layout, checks that its four views exist,
 * builds the binding, fills the ViewPager2 from BookShelfPagerAdapter, links the pager to the
 * TabLayout and wires the close and complete images to click listeners. The mediator and the
 * page-change callback are kept in fields so onDestroy can detach and unregister the same objects
 * onCreate attached. onDestroy relies on the binding that a completed onCreate leaves behind.
 */
package com.alrevik.ekitapyurdu.ui.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.adapter.c_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alrevik.ekitapyurdu.R;

import com.google.android.material.tabs.TabLayoutMediator;

import app.bookshelf.BookShelfPagerAdapter;

import config.TabConfigurator;

import app.ui.binding.ActivityOnBoardingBinding;

import compat.ResourceColors;

import clicks.OnBoardingClickListener;

import util.DimensionUtils;

import views.Navigation;

public final class OnBoardingActivity extends AppCompatActivity {
    public ActivityOnBoardingBinding binding;
    public static final int INITIAL_PAGE = 0;
    /**
     * Kept so onDestroy can detach this same mediator; it is null before attach and after
     * onDestroy.
     */
    public TabLayoutMediator tabMediator;

    /**
     * Created once with the activity, so the object unregistered in onDestroy is the same one
     * registered in onCreate.
     */
    public final c_2 pageChangeCallback = new c_2(4, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout inflate
        View view = this.getLayoutInflater().inflate(R.layout.activity_on_boarding, null, false);
        // Holds the id looked up last, so a missing view can be named in the error
        int id = R.id.image_close_on_boarding;
        // Each lookup runs only after the previous view was found, and id is advanced before each
        // one, so the error names the first view that is missing.
        ImageView imageClose = (ImageView) Navigation.findChildViewById(view, R.id.image_close_on_boarding);
        if (imageClose != null) {
            id = R.id.image_complete_on_boarding;
            ImageView imageComplete = (ImageView) Navigation.findChildViewById(view, R.id.image_complete_on_boarding);
            if (imageComplete != null) {
                id = R.id.tab_layout_on_boarding;
                TabLayout tabLayout = (TabLayout) Navigation.findChildViewById(view, R.id.tab_layout_on_boarding);
                if (tabLayout != null) {
                    id = R.id.view_pager_on_boarding;
                    ViewPager2 viewPager = (ViewPager2) Navigation.findChildViewById(view, R.id.view_pager_on_boarding);
                    if (viewPager != null) {
                        this.binding = new ActivityOnBoardingBinding((ConstraintLayout) view, imageClose, imageComplete, tabLayout, viewPager);
                        this.setContentView(binding.getRoot());
                        BookShelfPagerAdapter adapter = new BookShelfPagerAdapter(this);
                        ((ViewPager2) binding.viewPager).setAdapter(adapter);

                        // Setup TabLayout and ViewPager2 mediation
                        tabMediator = new TabLayoutMediator((TabLayout) binding.tabLayout, (ViewPager2) binding.viewPager, new TabConfigurator(7));
                        // attach reads the pager's adapter, so the adapter has to be set above
                        // first; TabLayoutMediator throws if ViewPager2 has no adapter when it is
                        // attached.
                        tabMediator.attach();

                        ((TabLayout) binding.tabLayout).setSelectedTabIndicatorColor(ResourceColors.getColor(this, R.color.colorPrimaryEntry));

                        // Register the callback on the ViewPager2
                        ((ViewPager2) binding.viewPager).registerOnPageChangeCallback(pageChangeCallback);


                        // Set the click listener on imageCloseOnBoarding
                        ImageView image = (ImageView) binding.imageClose;
                        // Close and complete share one listener class, told apart by the integer
                        // argument: 0 for close, 1 for complete.
                        DimensionUtils.setOnSafeClickListener(image, new OnBoardingClickListener(this, 0));
                        image = (ImageView) binding.imageComplete;
                        DimensionUtils.setOnSafeClickListener(image, new OnBoardingClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, with the close and complete images
        // present but the tab layout absent, id holds tab_layout_on_boarding and the message ends
        // with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a mediator that was never created; clearing the field afterwards
        // drops the reference to the detached mediator.
        if (tabMediator != null) tabMediator.detach();
        tabMediator = null;
        ((ViewPager2) binding.viewPager).unregisterOnPageChangeCallback(pageChangeCallback);
    }
}
