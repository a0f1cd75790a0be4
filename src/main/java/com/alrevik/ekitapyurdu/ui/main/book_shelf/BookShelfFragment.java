/*
 * Hosts the bookshelf's tabbed pager. onViewCreated binds the pager and tab bar, gives the pager a
 * BookShelfPagerAdapter, links tabs to pages with a TabLayoutMediator and registers a page-change
 * callback. onDestroyView undoes these steps in reverse and drops the references, so binding,
 * pagerAdapter and tabMediator hold values only while a view exists.
 */
package com.alrevik.ekitapyurdu.ui.main.book_shelf;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.adapter.c_2;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.LoginPromptBinding;

import callback.SubscriptionCallback;

import com.google.android.material.tabs.TabLayout;

import app.bookshelf.BookShelfPagerAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import views.Navigation;

import yc.i_2;

public final class BookShelfFragment extends Hilt_BookShelfFragment {

    public static final int INITIAL_PAGE = 0;

    /**
     * Built and attached in onViewCreated, then detached and set to null in onDestroyView.
     */
    public TabLayoutMediator tabMediator;
    public BookShelfPagerAdapter pagerAdapter;

    /**
     * Null before onViewCreated and after onDestroyView; every use goes through it to reach the
     * pager or tab layout.
     */
    public LoginPromptBinding binding;

    /**
     * A single instance for the fragment's whole life, so onDestroyView unregisters the same
     * object that onViewCreated registered.
     */
    public final c_2 pageChangeCallback = new c_2(2, this);

    public BookShelfFragment() {
        // Hilt_BookShelfFragment ignores this argument and always passes fragment_book_shelf as
        // the layout.
        super(0);
    }

    @Override
    public final void onDestroyView() {
        // marks the lifecycle call as handled
        super.onDestroyView();

        // The callback and adapter are cleared here, before binding is set to null below, because
        // the pager is reached only through binding.
        i_2.k(binding);
        ((ViewPager2) binding.gotoLoginButton).unregisterOnPageChangeCallback(pageChangeCallback);
        i_2.k(binding);
        ((ViewPager2) binding.gotoLoginButton).setAdapter(null);
        pagerAdapter = null;

        // tabMediator is set only after onViewCreated has found both views, so it can still be
        // null here.
        if (null != tabMediator) {
            tabMediator.detach();
        }

        tabMediator = null;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // bind root view with view binding
        int id = com.alrevik.ekitapyurdu.R.id.book_shelf_view_pager;
        // id always names the view being looked up, so the exception at the end reports the
        // missing one. If the pager is found but the tab layout is not, id has been switched to
        // tab_layout_book_shelf and that name is reported.
        ViewPager2 pager = (ViewPager2) Navigation.findChildView(view, com.alrevik.ekitapyurdu.R.id.book_shelf_view_pager);
        if (pager != null) {
            id = com.alrevik.ekitapyurdu.R.id.tab_layout_book_shelf;
            TabLayout tabLayout = (TabLayout) Navigation.findChildView(view, com.alrevik.ekitapyurdu.R.id.tab_layout_book_shelf);
            if (tabLayout != null) {
                // The root view is cast to LinearLayout. In this binding, gotoLoginButton holds
                // the pager and gotoLoginText holds the tab layout, as the casts below show.
                binding = new LoginPromptBinding((LinearLayout) view, pager, tabLayout, 2);

                // setup PagerAdapter
                pagerAdapter = new BookShelfPagerAdapter(this);

                // setup pager view
                i_2.k(binding);
                ((ViewPager2) binding.gotoLoginButton).setAdapter(pagerAdapter);
                // Swiping is turned off, so the page changes only through tab selection or through
                // code.
                i_2.k(binding);
                ((ViewPager2) binding.gotoLoginButton).setUserInputEnabled(false);

                // setup TabLayout and ViewPager2 integration
                i_2.k(binding);
                TabLayout tabView = (TabLayout) binding.gotoLoginText;
                i_2.k(binding);
                ViewPager2 pagerView = (ViewPager2) binding.gotoLoginButton;
                // The third argument configures each tab as the mediator creates one for each
                // page.
                tabMediator = new TabLayoutMediator(
                        tabView, pagerView,
                        new SubscriptionCallback(18, this)
                );

                // attach needs the pager's adapter to be set already, as it was above;
                // TabLayoutMediator throws IllegalStateException if the adapter is missing.
                tabMediator.attach();

                // register pager callback
                i_2.k(binding);
                ((ViewPager2) binding.gotoLoginButton).registerOnPageChangeCallback(pageChangeCallback);
                return;
            }
        }
        // Reached only when a findChildView lookup returns null; getResourceName gives the full
        // resource name for id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
