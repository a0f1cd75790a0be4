/*
 * Observer for a reader activity whose kind number picks the handler. Kind 0 handles the book load
 * result, kinds 1 and 2 react to saved-item updates, and any other kind tracks the current
 * highlight id and the bookmark menu item. Kind 0 fills the view model and activity with the
 * loaded book and builds the saved-items fragment. It also builds the finish dialog that
 * ReaderDialogCoroutine later shows, then starts connectivity monitoring. The handlers share state
 * only through the activity's fields and its view model.
 */
package app.bridge;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import app.contents.RecyclerItemWrapper;
import app.goal.ui.AppConfig;
import app.goal.ui.GoalCacheState;
import app.remote.ApiResult;
import app.remote.ErrorResult;
import app.remote.LoadingResult;
import app.remote.SuccessResult;
import reader.tasks.ReaderViewModel;
import app.store.AppStore;
import com.alrevik.ekitapyurdu.ConnectivityMonitor;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.network.model.BookDbWithAllData;
import com.alrevik.ekitapyurdu.ui.reader.saved.SavedComponentFragment;
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel;

public final class ReaderEventObserver implements Observer<Object> {
    /**
     * Fixed at construction; any value other than 0, 1 or 2 reaches the highlight handler.
     */
    public final int kind;
    public final ReaderActivity activity;

    public ReaderEventObserver(ReaderActivity readerActivity, int i) {
        this.kind = i;
        this.activity = readerActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ApiResult apiResult = (ApiResult) obj;
                int i = ReaderActivity.initialMode;
                ReaderActivity host = this.activity;
                yc.i_2.p("this$0", host);
                // Success path: the loaded data becomes the source of the book, the title, the
                // finished flag and the bookmark state.
                if (apiResult instanceof SuccessResult) {
                    ReaderActivity readerActivity = host;
                    readerActivity.hideProgressBar();
                    // When reading again, the position is reset on the loaded book before it is
                    // stored, so the progress seeded below starts from the reset position.
                    if (host.isReadingAgain) {
                        yc.i_2.o("it", apiResult);
                        Book book = ((BookDbWithAllData) (((SuccessResult) apiResult).value)).getBook();
                        if (book != null) {
                            book.resetPosition();
                        }
                    }
                    BookDbWithAllData bookData = (BookDbWithAllData)((SuccessResult) apiResult).value;
                    host.getViewModel().bookData = bookData;
                    host.book = bookData.getBook();
                    // Progress is seeded from the book position only when the view model has none,
                    // so an existing value is kept; it stays null when there is no book.
                    if (host.getViewModel().progress == null) {
                        ReaderActivityViewModel viewModel = host.getViewModel();
                        Book currentBook = host.book;
                        viewModel.progress = (currentBook != null) ? Double.valueOf(currentBook.getPosition()) : null;
                    }
                    androidx.appcompat.app.ActionBar ab = host.getSupportActionBar();
                    if (ab != null) {
                        Book book = host.book;
                        ab.setTitle((book != null) ? book.getTitle() : null);
                    }
                    ReaderActivityViewModel viewModel1 = host.getViewModel();
                    Book book = host.book;
                    // Without a book the flag is false; the menu title is refreshed after the flag
                    // is set.
                    viewModel1.isBookOpen = (book != null) ? book.isFinished() : false;
                    host.updateFinishedMenuTitle();
                    Book book2 = host.book;
                    if (book2 != null) {
                        host.updateBookmarkState(book2.isOpened());
                    }
                    // Both store fields must be initialised; otherwise a checked Exception escapes
                    // onChanged through sneakyThrow.
                    if (AppStore.preferences == null || AppStore.cipher == null) {
                        throw sneakyThrow(new Exception("StoreUtils has not initilaized"));
                    }

                    SharedPreferences preferences = AppStore.preferences;
                    yc.i_2.k(preferences);
                    SharedPreferences.Editor editor = preferences.edit();
                    yc.i_2.o("editor", editor);
                    // apply writes asynchronously, so the cleared flag may not be on disk yet when
                    // the next line runs.
                    editor.putBoolean("book_last_read", false);
                    editor.apply();
                    // The fragment stays null when no book is loaded, and that makes kinds 1 and 2
                    // return early.
                    SavedComponentFragment f = null;
                    Book book3 = host.book;
                    if (book3 != null) {
                        int bookId = book3.getBookId();
                        int defaultPageIndex = SavedComponentFragment.DEFAULT_PAGE_INDEX;
                        boolean mode = host.isReadMode;
                        SavedComponentFragment as = new SavedComponentFragment();
                        Bundle b = new Bundle();
                        b.putInt("book_id", bookId);
                        // The fragment gets the book id, and whether read mode is temporary,
                        // through its arguments bundle.
                        b.putBoolean("read_mode_is_temporary", mode);
                        as.setArguments(b);
                        f = as;
                    }
                    host.savedComponentFragment = f;
                    host.setupEpubView();
                    host.startIdleTimer();
                    boolean f1 = AppConfig.isEnabled;
                    androidx.lifecycle.j_2 okAction = new androidx.lifecycle.j_2(10, host);
                    LayoutInflater inflater = LayoutInflater.from(host);
                    View view2 = inflater.inflate(R.layout.layout_online_read, null, false);
                    int okButtonId = R.id.btn_online_read_ok;
                    // Looks up the OK button inside the inflated layout; a layout without that id
                    // ends in the NullPointerException below, which names the missing resource.
                    View okButton = rd.z_2.n(view2, okButtonId);
                    if (okButton != null) {
                        NestedScrollView root = (NestedScrollView) view2;
                        Dialog dialog = new Dialog(host);
                        // Feature 1 is Window.FEATURE_NO_TITLE, requested before setContentView as
                        // the platform requires.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(root);
                        // Not cancelable, so back presses and outside touches leave it open and
                        // only the OK button runs the close action.
                        dialog.setCancelable(false);
                        okButton.setOnClickListener(v -> okAction.invoke());
                        // Kept on the activity for ReaderDialogCoroutine, which shows and cancels
                        // it.
                        host.finishDialog = dialog;
                        String cx = GoalCacheState.cacheDirPath;
                        Context context = host.getApplicationContext();
                        yc.i_2.o("applicationContext", context);
                        ReaderCallback callback = new ReaderCallback(host, 2);
                        // The monitor receives the application context, the activity and a
                        // ReaderCallback built with the value 2; no reference to it is kept here.
                        new ConnectivityMonitor(context, host, callback);
                        return;
                    }

                    throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(okButtonId)));
                } else if (apiResult instanceof ErrorResult) {
                    host.hideProgressBar();
                    Toast.makeText(host, host.getString(R.string.logging_out_different_device), 0).show();
                    host.finish();
                    return;
                } else if (apiResult instanceof LoadingResult) {
                    host.showProgressBar();
                    return;
                }
                return;
            }
            case 1: {
                // Kinds 1 and 2 act only when a saved fragment exists, read mode is on and the
                // value is true; a false value changes nothing.
                Boolean boolean1 = (Boolean) obj;
                ReaderActivity readerActivity = this.activity;
                int i = ReaderActivity.initialMode;
                yc.i_2.p("this$0", readerActivity);
                if (readerActivity.savedComponentFragment == null) return;
                if (readerActivity.isReadMode) {
                    yc.i_2.o("it", boolean1);
                    if (boolean1) {
                        // If the fragment is attached, the filter is applied at once at the
                        // pending highlight's position; otherwise the fragment's view model is
                        // flagged for refresh.
                        androidx.fragment.app.Fragment fragment5 = readerActivity.savedComponentFragment;
                        if (fragment5 != null && fragment5.isAdded()) {
                            RecyclerItemWrapper recyclerItemWrapper = this.activity.pendingHighlight;
                            if (recyclerItemWrapper != null) {
                                ReaderActivity readerActivity2 = this.activity;
                                // Only kind 1 marks the pending highlight as deleted before
                                // filtering; the value here is always true.
                                recyclerItemWrapper.isDeleted = boolean1;
                                SavedComponentFragment savedComponentFragment = readerActivity2.savedComponentFragment;
                                if (savedComponentFragment != null) {
                                    savedComponentFragment.setColorFilter(recyclerItemWrapper.position);
                                }
                            }
                        } else {
                            SavedComponentFragment as = readerActivity.savedComponentFragment;
                            if (as != null) {
                                ReaderViewModel viewModel = as.viewModel;
                                if (viewModel != null) {
                                    viewModel.needsRefresh = true;
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                // Same as kind 1, except that the pending highlight is filtered without being
                // marked deleted.
                Boolean boolean12 = (Boolean) obj;
                int i2 = ReaderActivity.initialMode;
                ReaderActivity readerActivity = this.activity;
                yc.i_2.p("this$0", readerActivity);
                if (readerActivity.savedComponentFragment == null) return;
                if (readerActivity.isReadMode) {
                    yc.i_2.o("it", boolean12);
                    if (boolean12) {
                        androidx.fragment.app.Fragment fragment5 = readerActivity.savedComponentFragment;
                        if (fragment5 != null && fragment5.isAdded()) {
                            RecyclerItemWrapper recyclerItemWrapper2 = this.activity.pendingHighlight;
                            if (recyclerItemWrapper2 != null) {
                                int position = recyclerItemWrapper2.position;
                                SavedComponentFragment savedComponentFragment = readerActivity.savedComponentFragment;
                                if (savedComponentFragment != null) {
                                    savedComponentFragment.setColorFilter(position);
                                }
                            }
                        } else {
                            SavedComponentFragment as = readerActivity.savedComponentFragment;
                            if (as != null) {
                                ReaderViewModel viewModel = as.viewModel;
                                if (viewModel != null) {
                                    viewModel.needsRefresh = true;
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Any other kind expects a Long highlight id, which is stored on the activity even
                // when the menu item is null.
                Long long1 = (Long) obj;
                int i3 = ReaderActivity.initialMode;
                ReaderActivity readerActivity = this.activity;
                yc.i_2.p("this$0", readerActivity);
                yc.i_2.o("it", long1);
                long l = long1.longValue();
                readerActivity.currentHighlightId = l;
                MenuItem menuItem = readerActivity.menuItemBookmark;
                if (menuItem != null) {
                    // Worked cases: -1 shows the unchosen icon and enables the item, -2 only
                    // enables it, -3 disables it, and any other id, such as 42, shows the chosen
                    // icon and enables it.
                    if (l == -1) {
                        readerActivity.setMenuIcon(R.drawable.ic_bookmark_unchoosen, menuItem);
                        MenuItem menuItem2 = readerActivity.menuItemBookmark;
                        if (menuItem2 != null) {
                            menuItem2.setEnabled(true);
                            return;
                        }
                        yc.i_2.V("menuItemBookmark");
                        throw null;
                    } else if (l == -2) {
                        menuItem.setEnabled(true);
                        return;
                    } else if (l == -3) {
                        menuItem.setEnabled(false);
                        return;
                    } else {
                        readerActivity.setMenuIcon(R.drawable.ic_bookmark_choosen, menuItem);
                        // The field is read again after setMenuIcon; if it is null by then, the
                        // call ends in a thrown exception.
                        MenuItem menuItem3 = readerActivity.menuItemBookmark;
                        if (menuItem3 != null) {
                            menuItem3.setEnabled(true);
                            return;
                        }
                        yc.i_2.V("menuItemBookmark");
                        throw null;
                    }
                }
            }
        }

    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast erases to Throwable, so a checked exception is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
