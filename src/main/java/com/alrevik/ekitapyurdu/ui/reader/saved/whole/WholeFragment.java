/*
 * Shows the full list of saved highlights for a book and sends user actions on them to the hosting
 * ReaderActivity. Arguments read in onCreate give the book id and the temporary-read-mode flag.
 * onCreateView builds the binding, gets the ReaderViewModel shared with the activity and sets its
 * flag. onViewCreated connects a HighlightAdapter to the view model's wholeText list. repository
 * must already be injected by the parent's onAttach, because the view model factory is built from
 * it. onDestroyView drops view-bound references, after which the action callbacks are ignored.
 */
package com.alrevik.ekitapyurdu.ui.reader.saved.whole;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;

import app.ui.binding.FrameRecyclerBinding;
import reader.ReaderHost;
import androidx.lifecycle.ViewModelProvider;
import app.contents.RecyclerItemWrapper;
import app.repository.BookSyncRepository;
import storage.flow.HighlightCallback;
import ui.reader.highlights.HighlightAdapter;
import observers.FragmentObserver;
import app.reader.TrackInfo;
import reader.tasks.ReaderViewModel;
import reader.tasks.ReaderViewModelFactory;
import util.ViewLookup;

import java.util.List;

import javax.inject.Inject;

public final class WholeFragment extends Hilt_WholeFragment implements HighlightCallback {
    @Inject
    public BookSyncRepository repository;
    public ReaderViewModelFactory viewModelFactory;
    public ReaderViewModel viewModel;
    public HighlightAdapter adapter;
    public ReaderHost host;

    public int bookId;
    public boolean readModeTemporary;

    public FrameRecyclerBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing book_id reads as 0; without an arguments bundle, both fields keep their
            // defaults of 0 and false.
            bookId = args.getInt("book_id");
            readModeTemporary = args.getBoolean("read_mode_is_temporary", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the container's layout params are not applied during inflation.
        View view = inflater.inflate(R.layout.fragment_whole, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view, R.id.recycler_view_whole);
        // Throws with the missing view's resource name, so a layout mismatch shows up at once.
        if (recyclerView == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.recycler_view_whole));
            throw new NullPointerException(message);
        }
        // The cast requires the layout root to be a FrameLayout.
        FrameLayout layout = (FrameLayout) view;
        binding = new FrameRecyclerBinding(layout, recyclerView, 5);
        viewModelFactory = new ReaderViewModelFactory(requireActivity().getApplication(), bookId, repository);
        // Uses the activity as owner, so the instance is shared; if another fragment created it
        // first, this factory and its bookId are ignored.
        viewModel = (ReaderViewModel) new ViewModelProvider(requireActivity(), viewModelFactory).get(ReaderViewModel.class);
        // Every view creation writes this fragment's flag into the shared view model, replacing
        // any earlier value; setValue must be called on the main thread.
        viewModel.readModeTemporary.setValue(readModeTemporary);
        return binding.getLayout();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        host = (ReaderHost) requireActivity();
        adapter = new HighlightAdapter(host, this, 0);
        binding.recyclerView.setAdapter(adapter);

        // Observing with the view lifecycle owner removes the observer in onDestroyView, so a
        // recreated view does not get duplicate updates.
        viewModel.wholeText.observe(getViewLifecycleOwner(), new FragmentObserver(24, object -> {
            // Unchecked cast of the emitted value to the adapter's list type.
            adapter.setHighlights((List<RecyclerItemWrapper>) object);
            return kotlin.Unit.INSTANCE;
        }));
        // Subscribed, but the emitted state is ignored.
        viewModel.wholeState.observe(getViewLifecycleOwner(), new FragmentObserver(24, object -> {
            return kotlin.Unit.INSTANCE;
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment may be kept after its view is gone; nulling these releases the view and
        // activity and makes host-guarded callbacks return early.
        adapter = null;
        host = null;
        binding = null;
    }

    @Override
    public void onAnnotationOpen(RecyclerItemWrapper item) {
        if (host != null) {
            ((ReaderActivity) host).selectHighlight(item);
        }
    }
    @Override
    public void onAnnotationDelete(RecyclerItemWrapper item) {}
    @Override
    public void onAnnotationSelect(RecyclerItemWrapper item) {
        if (host != null) {
            ReaderActivity activity = (ReaderActivity) host;
            // Set on the activity before the dialog is shown; the cast requires item.item to be a
            // TrackInfo.
            activity.pendingHighlight = item;
            activity.showAddNoteDialog((TrackInfo) item.item, true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view model exists only after onCreateView; an earlier hint is not recorded.
        if (viewModel != null) {
            viewModel.wholeVisible = isVisibleToUser;
        }
    }

    @Override
    public void sendInternalBroadcast() {
        Intent mIntent = new Intent();
        mIntent.setAction("test");
        mIntent.putExtra("test", "sendInternalBroadcast");

        // requireContext uses the overridden getContext, so the broadcast goes out through the
        // fragment's wrapper and throws IllegalStateException if that yields null.
        requireContext().sendBroadcast(mIntent);
    }
}
