/*
 * Supplies the fragments shown by a ViewPager2, with kind set by the constructor that ran: the
 * fragment-hosted constructor gives kind 0 and the activity-hosted one gives kind 1. getItemCount
 * and createFragment both switch on kind, so the page count and the position-to-fragment mapping
 * must be changed together when pages are added.
 */
package app.bookshelf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.DownloadedFragment;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.FavoritesFragment;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.FinishedFragment;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.StartedFragment;
import com.alrevik.ekitapyurdu.ui.onboarding.beside.OnBoardingBesideFragment;
import com.alrevik.ekitapyurdu.ui.onboarding.explore.OnBoardingExploreFragment;
import com.alrevik.ekitapyurdu.ui.onboarding.read.OnBoardingReadFragment;

import runtime.RuntimeHelpers;

// Kind 0 pages the book shelf tabs, kind 1 the onboarding screens.
public final class BookShelfPagerAdapter extends FragmentStateAdapter {
    public final int kind;

    public BookShelfPagerAdapter(Fragment fragment) {
        super(fragment);
        this.kind = 0;
        RuntimeHelpers.checkParameter("fragment", fragment);
    }

    public BookShelfPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.kind = 1;
        RuntimeHelpers.checkParameter("activity", fragmentActivity);
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                // Five pages: 0 Started, 1 Downloaded, 2 Favorites, 3 Finished, 4 Lists.
                return 5;
            default:
                // Any kind other than 0 has three pages.
                return 3;
        }
    }

    @Override
    public final Fragment createFragment(int i) {
        switch (this.kind) {
            case 0:
                // Positions outside 0 to 4 fall back to StartedFragment, the same as position 0.
                return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? new StartedFragment() : new ListsFragment() : new FinishedFragment() : new FavoritesFragment() : new DownloadedFragment() : new StartedFragment();
            default:
                // Position 0 gives the explore screen and 1 the read screen; 2, like any other
                // position, gives the beside screen.
                return i != 0 ? i != 1 ? i != 2 ? new OnBoardingBesideFragment() : new OnBoardingBesideFragment() : new OnBoardingReadFragment() : new OnBoardingExploreFragment();
        }
    }
}
