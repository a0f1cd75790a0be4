/*
 * Starts OnBoardingActivity on its own and walks it by tab, with a plain Application so the app's
 * own application class does not run. Selecting the last tab must move the pager and reveal the
 * complete image. The close image must then start the main screen and finish onboarding.
 */
package com.alrevik.ekitapyurdu.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alrevik.ekitapyurdu.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Onboarding: three pages behind three tabs, complete shown on the last page, close goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnBoardingActivityTest {
    @Test
    public void pagesThenCloseGoesOnToMain() {
        // setup() takes the activity through create, start and resume, so the pager and tabs are
        // laid out before the checks.
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.view_pager_on_boarding);
        TabLayout tabs = activity.findViewById(R.id.tab_layout_on_boarding);
        View complete = activity.findViewById(R.id.image_complete_on_boarding);
        assertEquals(3, tabs.getTabCount());
        assertEquals(View.INVISIBLE, complete.getVisibility());

        tabs.getTabAt(2).select();
        // Idling the main looper lets the tab selection reach the pager, and the page change
        // update the complete image, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, complete.getVisibility());
        // FragmentStateAdapter tags each page "f" + its position.
        View page = activity.getSupportFragmentManager().findFragmentByTag("f2").requireView();
        assertEquals("Always with you", ((TextView) page.findViewById(R.id.textView2)).getText().toString());

        activity.findViewById(R.id.image_close_on_boarding).performClick();
        // The close click must have started exactly this intent; its target class is compared by
        // name.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alrevik.ekitapyurdu.ui.main.MainActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
