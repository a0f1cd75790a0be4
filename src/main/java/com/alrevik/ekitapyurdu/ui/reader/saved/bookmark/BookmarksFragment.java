/*
 * Shows one book's bookmarks as a list and sends delete requests to the reader view model, which
 * is shared across the activity. onCreate reads the book id and a temporary-mode flag from the
 * arguments. onCreateView inflates the list, builds the activity-scoped ReaderViewModel from those
 * values and the repository, and starts a coroutine in the view model. onViewCreated attaches the
 * adapter, observes the bookmarks and starts collecting them. The base class must inject the
 * repository during attach, before onCreateView runs.
 */
package com.alrevik.ekitapyurdu.ui.reader.saved.bookmark;

import android.app.Application;
import androidx.lifecycle.ViewModelKt;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FragmentStateUiContentObserver;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.alrevik.ekitapyurdu.R;

import reader.ReaderHost;

import app.ui.binding.FrameRecyclerBinding;

import app.contents.RecyclerItemWrapper;

import storage.flow.HighlightCallback;

import ui.reader.bookmarks.BookmarkAdapter;
import ui.reader.bookmarks.BookmarksCollectorKt;

import app.repository.BookSyncRepository;

import views.Navigation;

import reader.tasks.ReaderViewModelFactory;
import reader.tasks.DeleteAnnotationCoroutine;
import reader.tasks.ToggleFlagCoroutine;
import reader.tasks.ReaderViewModel;

import androidx.lifecycle.ViewModelProvider;

import yc.Intrinsics;

public final class BookmarksFragment extends Hilt_BookmarksFragment implements HighlightCallback {
    public static final int DEFAULT_VALUE = 0;
    public BookmarkAdapter adapter;
    /**
     * Stays 0 when the fragment has no arguments, because Bundle.getInt returns 0 for a missing
     * key.
     */
    public int bookId;
    public FrameRecyclerBinding binding;
    public BookSyncRepository repo;
    /**
     * Pushed into the view model's readModeTemporary on each onCreateView. It is false when the
     * arguments are absent or lack the key.
     */
    public boolean readMoreIsTemporary;
    public ReaderViewModelFactory viewModelFactory;
    /**
     * Scoped to the activity, not to this fragment, so every fragment of the same activity that
     * asks for ReaderViewModel gets this same instance.
     */
    public ReaderViewModel viewModel;

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // These keys must match the ones the caller puts in the arguments. A mismatched key
            // silently falls back to 0 or false.
            this.bookId = arguments.getInt("book_id");
            this.readMoreIsTemporary = arguments.getBoolean("read_more_is_temporary", false);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull("inflater", inflater);
        // Inflated with no parent and without attaching, because the fragment manager adds the
        // returned root view itself.
        View inflate = inflater.inflate(R.layout.fragment_drawer_bookmarks, (ViewGroup) null, false);
        int viewId = R.id.recycler_view_bookmark;
        RecyclerView recyclerView = (RecyclerView) Navigation.findChildViewById(inflate, viewId);
        if (recyclerView == null) {
            // Fails fast with the resource name when the layout has no list view, so a broken
            // layout shows up here rather than as a later null dereference.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
        }
        FrameLayout frameLayout = (FrameLayout) inflate;
        this.binding = new FrameRecyclerBinding(frameLayout, recyclerView, 0);
        Application application = requireActivity().getApplication();
        Intrinsics.checkExpressionValueIsNotNull("requireActivity().application", application);
        int bookId = this.bookId;
        BookSyncRepository bookSyncRepository = this.repo;
        // repo is set by the base class in onAttach. If the fragment is used without that
        // injection, this throws instead of passing null to the factory.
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
        // ViewModelProvider calls the factory only when the activity holds no ReaderViewModel yet.
        // If one exists, it is reused, and this fragment's bookId never reaches it.
        ReaderViewModel readerViewModel = (ReaderViewModel) new ViewModelProvider(activityRequireActivity, readerViewModelFactory).get(ReaderViewModel.class);
        this.viewModel = readerViewModel;
        boolean temporary = this.readMoreIsTemporary;
        // Written on every view creation, so the last fragment to create its view decides the
        // shared flag's value.
        readerViewModel.readModeTemporary.setValue(Boolean.valueOf(temporary));
        ReaderViewModel readerViewModel2 = this.viewModel;
        if (readerViewModel2 == null) {
            Intrinsics.throwUninitializedProperty("viewModel");
            throw null;
        }
        // The coroutine runs in the view model's scope, so it continues after this view is
        // destroyed and ends only when the view model is cleared.
        Intrinsics.launch(ViewModelKt.getViewModelScope(readerViewModel2), null, 0, new ToggleFlagCoroutine(readerViewModel2, null), 3);
        FrameRecyclerBinding frameRecyclerBinding = this.binding;
        Intrinsics.checkNotNull(frameRecyclerBinding);
        return frameRecyclerBinding.layout;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter and binding lets the old view tree be collected while the fragment
        // instance lives on, for example on the back stack. Code that runs after this point must
        // not expect binding to be non-null.
        this.adapter = null;
        this.binding = null;
    }

    @Override // storage.flow.HighlightCallback
    public void onAnnotationOpen(RecyclerItemWrapper wrapper) {
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull("view", view);
        // The cast throws ClassCastException unless the host activity implements ReaderHost.
        ReaderHost readerHost = (ReaderHost) requireActivity();
        // The fragment passes itself as the HighlightCallback, so adapter actions come back to the
        // onAnnotation methods below.
        this.adapter = new BookmarkAdapter(readerHost, this);
        FrameRecyclerBinding frameRecyclerBinding = this.binding;
        Intrinsics.checkNotNull(frameRecyclerBinding);
        frameRecyclerBinding.recyclerView.setAdapter(this.adapter);
        ReaderViewModel readerViewModel = this.viewModel;
        if (readerViewModel == null) {
            Intrinsics.throwUninitializedProperty("viewModel");
            throw null;
        }
        FragmentStateUiContentObserver bookmarksObserver = new FragmentStateUiContentObserver(9, this);
        // The bookmarks are observed with getViewLifecycleOwner() as owner, so the observer is
        // removed when this view is destroyed.
        readerViewModel.bookmarks.observe(getViewLifecycleOwner(), bookmarksObserver);
        // This collection is tied to the fragment's lifecycle, not the view's. launchWhenStarted
        // suspends it below STARTED and cancels it when the fragment is destroyed.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, cont) -> BookmarksCollectorKt.collectBookmarks(this, readerHost, (kotlin.coroutines.Continuation) cont));
    }

    @Override // storage.flow.HighlightCallback
    public void onAnnotationSelect(RecyclerItemWrapper wrapper) {
    }

    @Override // storage.flow.HighlightCallback
    public void onAnnotationDelete(RecyclerItemWrapper annotation) {
        ReaderViewModel readerViewModel = this.viewModel;
        if (readerViewModel == null) {
            Intrinsics.throwUninitializedProperty("viewModel");
            throw null;
        }
        // The delete runs in the view model's scope, so it still completes if the drawer closes
        // and this view is destroyed right after the tap.
        Intrinsics.launch(ViewModelKt.getViewModelScope(readerViewModel), null, 0, new DeleteAnnotationCoroutine(readerViewModel, annotation, null), 3);
    }

    @Override // storage.flow.HighlightCallback
    public final void sendInternalBroadcast() {
        Intent intent = new Intent();
        intent.setAction("test");
        intent.putExtra("test", "sendInternalBroadcast");
        requireContext().sendBroadcast(intent);
    }
}
