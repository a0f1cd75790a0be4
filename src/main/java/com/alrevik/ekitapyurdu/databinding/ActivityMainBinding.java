/*
 * Holds the main layout's root and four child views. inflate builds the layout with no parent and
 * passes it to bind. bind looks up each child by id and throws as soon as one is missing, so every
 * field is non-null once it returns.
 */
package com.alrevik.ekitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.alrevik.ekitapyurdu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of layout/activity_main (MainActivity). */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBarLayout;
    public final MaterialToolbar toolbar;
    public final FragmentContainerView navHostFragment;
    public final BottomNavigationView bottomNavigation;

    private ActivityMainBinding(ConstraintLayout root, AppBarLayout appBarLayout, MaterialToolbar toolbar,
            FragmentContainerView navHostFragment, BottomNavigationView bottomNavigation) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.navHostFragment = navHostFragment;
        this.bottomNavigation = bottomNavigation;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied; the caller attaches
        // the root itself, for example as content.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View view) {
        // The root cast throws ClassCastException if the layout's top view is not a
        // ConstraintLayout. The lookups run in argument order, so the first missing id is the one
        // named in the exception.
        return new ActivityMainBinding((ConstraintLayout) view,
                require(view, R.id.app_bar_layout), require(view, R.id.toolbar),
                require(view, R.id.nav_host_fragment), require(view, R.id.bottom_navigation));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        // findViewById searches the root and all of its descendants.
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the int id into its package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked here. A view of the wrong type therefore fails with
        // ClassCastException at the call site, where the result is stored in a typed field.
        return (T) view;
    }
}
