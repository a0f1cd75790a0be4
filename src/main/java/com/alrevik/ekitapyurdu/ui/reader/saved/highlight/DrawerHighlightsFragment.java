/*
 * Shows one book's highlights in the reader drawer and forwards open and select actions to the
 * reader activity. onCreate reads the book id and a temporary-mode flag. onCreateView builds the
 * activity-scoped ReaderViewModel from these values and the injected repository. onViewCreated
 * keeps the host, attaches the adapter, and observes both the highlight list and the highlight
 * color. setMenuVisibility records in the view model whether this page is visible. The host
 * reference is held only while the view exists, so callbacks after onDestroyView do nothing.
 */
package com.alrevik.ekitapyurdu.ui.reader.saved.highlight;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.TrackInfo;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;

import reader.ReaderHost;

import app.ui.binding.FrameRecyclerBinding;

import app.contents.RecyclerItemWrapper;

import storage.flow.HighlightCallback;

import ui.reader.highlights.DrawerHighlightsObserver;
import ui.reader.highlights.HighlightAdapter;

import observers.FragmentObserver;

import app.repository.BookSyncRepository;

import views.Navigation;

import reader.tasks.ReaderViewModelFactory;
import reader.tasks.ReaderViewModel;

import androidx.lifecycle.ViewModelProvider;

import yc.Intrinsics;

public final class DrawerHighlightsFragment extends Hilt_DrawerHighlightsFragment implements HighlightCallback {
    public HighlightAdapter adapter;
    public int bookId;
    public FrameRecyclerBinding binding;
    public BookSyncRepository repo;
    /**
     * Set in onViewCreated and cleared in onDestroyView. The callbacks check it for null instead
     * of calling requireActivity.
     */
    public ReaderHost host;
    /**
     * Uses the key "read_mode_is_temporary", so callers must use this exact spelling for this
     * fragment.
     */
    public boolean readModeIsTemporary;
    public ReaderViewModelFactory viewModelFactory;
    public ReaderViewModel viewModel;

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.bookId = arguments.getInt("book_id");
            this.readModeIsTemporary = arguments.getBoolean("read_mode_is_temporary", false);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull("inflater", inflater);
        View inflate = inflater.inflate(R.layout.fragment_drawer_highlights, (ViewGroup) null, false);
        int viewId = R.id.drawer_highlights_recycler_view;
        RecyclerView recyclerView = (RecyclerView) Navigation.findChildViewById(inflate, viewId);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
        }
        FrameLayout frameLayout = (FrameLayout) inflate;
        // The list lives in its own layout and view id, both different from the bookmarks screen,
        // though it uses the same binding class.
        this.binding = new FrameRecyclerBinding(frameLayout, recyclerView, 1);
        Application application = requireActivity().getApplication();
        Intrinsics.checkExpressionValueIsNotNull("requireActivity().application", application);
        int bookId = this.bookId;
        BookSyncRepository bookSyncRepository = this.repo;
        if (bookSyncRepository == null) {
            Intrinsics.throwUninitializedProperty("repo");
            throw null;
        }
        this.viewModelFactory = new ReaderViewModelFactory(application, bookId, bookSyncRepository);
        FragmentActivity activityRequireActivity = requireActivity();
        ReaderViewModelFactory readerViewModelFactory = this.viewModelFactory;
        if (readerViewModelFactory == null) {
            Intrinsics.throwUninitializedProperty("viewModelFactory");
            throw null;
        }
        // The factory is used only if the activity has no ReaderViewModel yet. Otherwise the
        // existing instance, with its original bookId, is returned.
        ReaderViewModel readerViewModel = (ReaderViewModel) new ViewModelProvider(activityRequireActivity, readerViewModelFactory).get(ReaderViewModel.class);
        this.viewModel = readerViewModel;
        boolean temporary = this.readModeIsTemporary;
        readerViewModel.readModeTemporary.setValue(Boolean.valueOf(temporary));
        FrameRecyclerBinding frameRecyclerBinding = this.binding;
        Intrinsics.checkNotNull(frameRecyclerBinding);
        return frameRecyclerBinding.getLayout();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing host turns any later open or select callback into a no-op, rather than touching
        // an activity that may be finishing.
        this.host = null;
        this.adapter = null;
        this.binding = null;
    }

    @Override // storage.flow.HighlightCallback
    public void onAnnotationOpen(RecyclerItemWrapper highlight) {
        ReaderHost readerHost = this.host;
        if (readerHost != null) {
            ((ReaderActivity) readerHost).selectHighlight(highlight);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull("view", view);
        // The activity must implement ReaderHost, or this cast throws ClassCastException.
        ReaderHost readerHost = (ReaderHost) requireActivity();
        this.host = readerHost;
        // The adapter gets this fragment as its callback, so taps on a row reach onAnnotationOpen
        // and onAnnotationSelect.
        this.adapter = new HighlightAdapter(readerHost, this, 2);
        FrameRecyclerBinding frameRecyclerBinding = this.binding;
        Intrinsics.checkNotNull(frameRecyclerBinding);
        frameRecyclerBinding.recyclerView.setAdapter(this.adapter);
        ReaderViewModel readerViewModel = this.viewModel;
        if (readerViewModel == null) {
            Intrinsics.throwUninitializedProperty("viewModel");
            throw null;
        }
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Observing with the view lifecycle owner stops updates when the view is destroyed. A new
        // view registers fresh observers, so callbacks never reach a nulled binding.
        readerViewModel.highlights.observe(viewLifecycleOwner, new FragmentObserver(22, new DrawerHighlightsObserver(this, 0)));
        ReaderViewModel readerViewModel2 = this.viewModel;
        if (readerViewModel2 == null) {
            Intrinsics.throwUninitializedProperty("viewModel");
            throw null;
        }
        LiveData<Integer> liveData = readerViewModel2.highlightColor;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        // The color is observed separately from the list, so a color change is delivered without a
        // new highlight list.
        liveData.observe(viewLifecycleOwner2, new FragmentObserver(22, new DrawerHighlightsObserver(this, 1)));
    }

    @Override // storage.flow.HighlightCallback
    public void onAnnotationSelect(RecyclerItemWrapper highlight) {
        ReaderHost readerHost = this.host;
        if (readerHost != null) {
            ReaderActivity readerActivity = (ReaderActivity) readerHost;
            // The highlight is stored on the activity before the note dialog opens, so the
            // activity still holds it when the dialog is handled.
            readerActivity.pendingHighlight = highlight;
            // highlight.item must be a TrackInfo. Another item type throws ClassCastException
            // here.
            readerActivity.showAddNoteDialog((TrackInfo) highlight.item, true);
        }
    }

    @Override // storage.flow.HighlightCallback
    public void onAnnotationDelete(RecyclerItemWrapper annotation) {
    }

    @Override // androidx.fragment.app.Fragment
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // This can run before onCreateView, when the view model is still null; the flag is then not recorded.
        ReaderViewModel readerViewModel = this.viewModel;
        if (readerViewModel == null) {
            return;
        }
        // The flag lives in the shared view model, so other users of that view model see whether
        // the highlights page is currently visible.
        readerViewModel.highlightActive = menuVisible;
    }

    @Override // storage.flow.HighlightCallback
    public final void sendInternalBroadcast() {
        Intent intent = new Intent();
        intent.setAction("test");
        intent.putExtra("test", "sendInternalBroadcast");
        requireContext().sendBroadcast(intent);
    }
}
