/*
 * Shows a book's saved material as a bottom sheet. Four child fragments, each given the book id,
 * sit in a ViewPager2 paired with tabs, next to a search box and a color-picker popup. onCreate
 * reads the arguments and builds an activity-scoped ReaderViewModel from the repository the Hilt
 * base injected in onAttach, so attach must come first. onCreateView then reads the view model's
 * selected color and wires the views. setSelectedColor and setColorFilter pass a color value on to
 * the view model. Dismissing the sheet writes -1 to three color values and unlocks orientation.
 * onDestroyView and onDestroy undo what onCreateView and onCreate registered.
 */
package com.alrevik.ekitapyurdu.ui.reader.saved;

import com.google.android.material.tabs.TabLayoutMediator;
import androidx.lifecycle.ViewModelKt;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.c_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ui.reader.saved.bookmark.BookmarksFragment;
import com.alrevik.ekitapyurdu.ui.reader.saved.highlight.DrawerHighlightsFragment;
import com.alrevik.ekitapyurdu.ui.reader.saved.notes.NotesFragment;
import com.alrevik.ekitapyurdu.ui.reader.saved.whole.WholeFragment;

import androidx.core.content.ContextCompat;


import receivers.ReaderBroadcastReceiver;

import reader.ReaderHost;

import app.ui.binding.ExploreBookBinding;

import app.contents.ContentsPagerAdapter;
import app.contents.ContentsTabItem;

import app.goal.ui.GoalCacheState;

import app.repository.BookSyncRepository;

import dialog.AddNoteShowListener;

import util.DimensionUtils;

import views.Navigation;

import reader.tasks.EmitPageCoroutine;
import reader.tasks.PageEmitCoroutine;
import reader.tasks.ReaderViewModel;
import reader.tasks.ReaderViewModelFactory;
import reader.tasks.ToggleFlagCoroutine;
import reader.tasks.ToggleStateCoroutine;

import androidx.lifecycle.ViewModelProvider;

import storage.ColorSelectListener;

import callback.SubscriptionCallback;

import yc.i_2;

public final class SavedComponentFragment extends Hilt_SavedComponentFragment {

    public static final int DEFAULT_PAGE_INDEX = 0;
    /**
     * Read from the "book_id" argument and stays 0 when no arguments were given. It is passed both
     * to the view model factory and to each child page.
     */
    public int bookId;
    /**
     * Assigned by Hilt_SavedComponentFragment in onAttach, before onCreate hands it to
     * ReaderViewModelFactory.
     */
    public BookSyncRepository repository;
    /**
     * Comes from the activity's ViewModelProvider, so anything else in that activity asking for
     * ReaderViewModel gets the same instance. The factory, and with it this bookId, is used only
     * if no instance exists yet.
     */
    public ReaderViewModel viewModel;
    public ReaderViewModelFactory viewModelFactory;
    public int pageIndex;
    /**
     * Sent to the view model in onCreate and copied into each child page's arguments.
     */
    public boolean readModeTemporary;
    public PopupWindow colorPopup;
    public ContentsPagerAdapter pagerAdapter;
    public TabLayoutMediator tabMediator;
    /**
     * Non-null only between onCreateView and onDestroyView. onDestroyView still reads it before
     * clearing it.
     */
    public ExploreBookBinding binding;
    /**
     * Set in onViewCreated and cleared in onDestroyView. Once it is null, onDismiss skips the
     * orientation call.
     */
    public ReaderHost readerCallback;
    /**
     * Registered in onCreate and set back to null after unregistering in onDestroy, so a later
     * onDestroy does not unregister it again.
     */
    private ReaderBroadcastReceiver receiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, bookId stays 0 and readModeTemporary stays false.
        if (arguments != null) {
            bookId = arguments.getInt("book_id");
            readModeTemporary = arguments.getBoolean("read_mode_is_temporary", false);
        }
        Application application = requireActivity().getApplication();
        i_2.o("requireActivity().application", application);
        viewModelFactory = new ReaderViewModelFactory(application, bookId, repository);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ReaderViewModel.class);
        // Written after retrieval, so an existing shared instance also takes this sheet's flag.
        viewModel.readModeTemporary.setValue(readModeTemporary);

        i_2.G(ViewModelKt.getViewModelScope(viewModel), null, 0, new ToggleStateCoroutine(viewModel, null), 3);
        i_2.G(ViewModelKt.getViewModelScope(viewModel), null, 0, new ToggleFlagCoroutine(viewModel, null), 3);
        receiver = new ReaderBroadcastReceiver(6, this);
        // The receiver is registered on every onCreate and unregistered in onDestroy.
        requireContext().registerReceiver(receiver, new IntentFilter("test"));

    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        i_2.p("inflater", inflater);
        CoordinatorLayout coordinatorLayout = null;
        // A null root with attachToRoot false makes inflate return the layout's own root view.
        // That root must be a CoordinatorLayout for the cast further down.
        View view = inflater.inflate(R.layout.fragment_saved_component, coordinatorLayout, false);
        // search_viewp always holds the id being looked up, so a failed lookup leaves that id for
        // the exception at the end. For example, if image_colors is found but the search view is
        // not, the message names search_view_saved_components.
        int search_viewp = R.id.image_colors;
        View in_img_clr = Navigation.findChildViewById(view, search_viewp);
        if (in_img_clr != null) {
            search_viewp = R.id.search_view_saved_components;
            View in_search_view = Navigation.findChildViewById(view, search_viewp);
            if (in_search_view != null) {
                search_viewp = R.id.tab_layout_saved_components;
                View in_tab_layout = Navigation.findChildViewById(view, search_viewp);
                if (in_tab_layout != null) {
                    search_viewp = R.id.view_decor_saved_component;
                    View in_decor_view = Navigation.findChildViewById(view, search_viewp);
                    if (in_decor_view != null) {
                        search_viewp = R.id.view_pager_saved_components;
                        View in_view_pager = Navigation.findChildViewById(view, search_viewp);
                        if (in_view_pager != null) {
                            coordinatorLayout = (CoordinatorLayout) view;
                            // Later code casts imageMore to ImageView, container to SearchView,
                            // recyclerView to TabLayout and seeAllText to ViewPager2, so the views
                            // passed here must end up in those fields.
                            binding = new ExploreBookBinding(
                                    coordinatorLayout,
                                    (ImageView) in_img_clr,
                                    (SearchView) in_search_view,
                                    (TabLayout) in_tab_layout,
                                    in_decor_view,
                                    (ViewPager2) in_view_pager,
                                    3
                            );
                            View view2 = LayoutInflater.from(requireContext())
                                    .inflate(R.layout.layout_color_picker, null);
                            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height,
                            // and the final true makes the popup focusable.
                            colorPopup = new PopupWindow(view2, -2, -2, true);
                            colorPopup.setOutsideTouchable(true);
                            colorPopup.setFocusable(true);
                            colorPopup.setElevation(6f);
                            Context context = requireContext();
                            colorPopup.setBackgroundDrawable(
                                    ContextCompat.getDrawable(
                                            context,
                                            R.drawable.selection_box_bg));
                            View getImgAll = view2.findViewById(R.id.image_color_all);
                            i_2.o("view.findViewById(R.id.image_color_all)", getImgAll);
                            View getImgBlue = view2.findViewById(R.id.image_color_blue);
                            i_2.o("view.findViewById(R.id.image_color_blue)", getImgBlue);
                            View getYellow = view2.findViewById(R.id.image_color_yellow);
                            i_2.o("view.findViewById(R.id.image_color_yellow)", getYellow);
                            View view6 = view2.findViewById(R.id.image_color_red);
                            i_2.o("view.findViewById(R.id.image_color_red)", view6);
                            ImageView img_clr_all = (ImageView) getImgAll;
                            ImageView img_clr_blu = (ImageView) getImgBlue;
                            ImageView img_clr_yel = (ImageView) getYellow;
                            ImageView img_clr_red = (ImageView) view6;
                            // The four popup images get codes 1 to 4, and the sheet's own color
                            // image gets 0 further down, each paired with this fragment.
                            img_clr_all.setOnClickListener(new ColorSelectListener(this, 1));
                            img_clr_blu.setOnClickListener(new ColorSelectListener(this, 2));
                            img_clr_yel.setOnClickListener(new ColorSelectListener(this, 3));
                            img_clr_red.setOnClickListener(new ColorSelectListener(this, 4));
                            // Maps the stored color onto the sheet's color image: 1 shows
                            // circle_blue_bg, 2 shows circle_yellow_bg, 3 shows circle_red_bg and
                            // 999 shows ic_colors. null or any other value keeps the layout's
                            // drawable. For example, 2 passes the first test (not 1) and fails the
                            // second, so it lands in the yellow branch.
                            Integer selectedColor = viewModel.selectedColor.getValue();
                            if (selectedColor != null) {
                                int getInt = selectedColor;
                                if (getInt != 1) {
                                    if (getInt != 2) {
                                        if (getInt != 3) {
                                            if (getInt == 999) {
                                                ExploreBookBinding binding = this.binding;
                                                i_2.k(binding);
                                                ((ImageView) binding.imageMore)
                                                        .setImageResource(R.drawable.ic_colors);
                                            }
                                        } else {
                                            ExploreBookBinding binding = this.binding;
                                            i_2.k(binding);
                                            ((ImageView) binding.imageMore)
                                                    .setImageResource(R.drawable.circle_red_bg);
                                        }
                                    } else {
                                        ExploreBookBinding binding = this.binding;
                                        i_2.k(binding);
                                        ((ImageView) binding.imageMore)
                                                .setImageResource(R.drawable.circle_yellow_bg);
                                    }
                                } else {
                                    ExploreBookBinding binding = this.binding;
                                    i_2.k(binding);
                                    ((ImageView) binding.imageMore)
                                            .setImageResource(R.drawable.circle_blue_bg);
                                }
                            }
                            // The hint is read once from GoalCacheState.searchHint when the view
                            // is created. Later changes to that value are not applied here.
                            ExploreBookBinding binding = this.binding;
                            i_2.k(binding);
                            ((SearchView) binding.container)
                                    .setQueryHint(
                                            (CharSequence) GoalCacheState.searchHint
                                                    .getValue()
                                    );
                            ExploreBookBinding binding2 = this.binding;
                            i_2.k(binding2);
                            ((ImageView) binding2.imageMore)
                                    .setOnClickListener(new ColorSelectListener(this, 0));

                            // Each child page gets a fresh Bundle carrying bookId and
                            // readModeTemporary. New child instances are built on every
                            // onCreateView.
                            FragmentActivity activity = this.requireActivity();
                            WholeFragment first = new WholeFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("book_id", bookId);
                            bundle.putBoolean("read_mode_is_temporary", readModeTemporary);
                            first.setArguments(bundle);
                            DrawerHighlightsFragment second = new DrawerHighlightsFragment();
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("book_id", bookId);
                            bundle2.putBoolean("read_mode_is_temporary", readModeTemporary);
                            second.setArguments(bundle2);
                            NotesFragment notesFragment = new NotesFragment();
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("book_id", bookId);
                            bundle3.putBoolean("read_mode_is_temporary", readModeTemporary);
                            notesFragment.setArguments(bundle3);
                            BookmarksFragment bookmarksFragment = new BookmarksFragment();
                            Bundle bundle4 = new Bundle();
                            bundle4.putInt("book_id", bookId);
                            bundle4.putBoolean("read_more_is_temporary", readModeTemporary);
                            bookmarksFragment.setArguments(bundle4);
                            pagerAdapter = new ContentsPagerAdapter(
                                    activity,
                                    first,
                                    second,
                                    notesFragment,
                                    bookmarksFragment
                            );

                            binding = this.binding;
                            i_2.k(binding);
                            ((ViewPager2) binding.seeAllText).setAdapter(this.pagerAdapter);
                            binding = this.binding;
                            i_2.k(binding);
                            ((ViewPager2) binding.seeAllText)
                                    .registerOnPageChangeCallback(pageChangeCallback);
                            binding = this.binding;
                            i_2.k(binding);
                            TabLayout tabLayout = (TabLayout) binding.recyclerView;
                            binding = this.binding;
                            i_2.k(binding);
                            ViewPager2 fr_pager2 = (ViewPager2) binding.seeAllText;
                            SubscriptionCallback subscriptionCallback = new SubscriptionCallback(21, this);
                            // SubscriptionCallback acts as the mediator's tab configuration
                            // strategy and is given this fragment.
                            tabMediator = new TabLayoutMediator(
                                    tabLayout,
                                    fr_pager2,
                                    subscriptionCallback
                            );
                            // attach() requires the pager to already have an adapter, which is why
                            // setAdapter runs first. TabLayoutMediator throws
                            // IllegalStateException otherwise.
                            tabMediator.attach();
                            binding = this.binding;
                            i_2.k(binding);
                            ((SearchView) binding.container)
                                    .setOnQueryTextListener(new ContentsTabItem(1, this));
                            binding = this.binding;
                            i_2.k(binding);
                            return (CoordinatorLayout) binding.root;
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing. The message uses the resource name
        // of the id left in search_viewp.
        String getId = "Missing required view with ID: ";
        String str = view.getResources().getResourceName(search_viewp);
        throw new NullPointerException(getId.concat(str));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter and mediator are rebuilt on each onCreateView, so they are released together
        // with the view.
        pagerAdapter = null;
        if (tabMediator != null) {
            // detach() undoes attach(), unhooking the mediator from the tabs and pager.
            tabMediator.detach();
        }

        tabMediator = null;
        ExploreBookBinding binding = this.binding;
        // binding is still needed here to unregister the callback, so it is cleared only at the
        // end.
        i_2.k(binding);
        ((ViewPager2) binding.seeAllText).unregisterOnPageChangeCallback(pageChangeCallback);
        readerCallback = null;
        this.binding = null;
    }

    @Override
    public final void onDestroy() {
        // The null check and reset make unregistering happen at most once per registration, and it
        // runs before super.onDestroy.
        if (receiver != null) {
            requireContext().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        i_2.p("dialog", dialogInterface);
        ReaderViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The same -1 is written to the highlight, note and bookmark colors, so each starts
            // from that value after the sheet closes.
            Integer num = -1;
            viewModel.highlightColor.setValue(num);
            viewModel.noteColor.setValue(num);
            viewModel.bookmarkColor.setValue(num);
            ReaderHost readerCallback = this.readerCallback;
            if (readerCallback != null) {
                ((ReaderActivity) readerCallback).setOrientationLocked(false);
            }
            DimensionUtils.release(this);
            super.onDismiss(dialogInterface);
        } else {
            // Reached when onDismiss runs before onCreate has assigned viewModel. The branch ends
            // in throw null, so nothing after it runs.
            i_2.V("viewModel");
            throw null;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new AddNoteShowListener(this, 3));
        return dialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        i_2.p("view", view);
        // The host activity must implement ReaderHost, or this cast throws ClassCastException.
        readerCallback = (ReaderHost) requireActivity();
    }

    /**
     * Passes the color, the view model and its viewModelScope to i_2.G inside a PageEmitCoroutine.
     * With no view model, it throws instead of returning.
     */
    public final void setSelectedColor(int i) {

        ReaderViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            i_2.G(
                    ViewModelKt.getViewModelScope(viewModel),
                    null,
                    0,
                    new PageEmitCoroutine(i, viewModel, null),
                    3
            );
        } else {
            i_2.V("viewModel");
            throw null;
        }
    }

    /**
     * Same shape as setSelectedColor but with EmitPageCoroutine. A missing view model is ignored
     * here rather than raising.
     */
    public final void setColorFilter(int color) {
        ReaderViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            i_2.G(
                    ViewModelKt.getViewModelScope(viewModel),
                    null,
                    0,
                    new EmitPageCoroutine(color, viewModel, null),
                    3
            );
        }
    }

    /**
     * One instance shared by registration in onCreateView and unregistration in onDestroyView.
     */
    public final c_2
    pageChangeCallback = new c_2(5, this);
}
