/*
 * Observes several LiveData sources of the book detail screen and updates the fragment, with kind
 * choosing how each value is read. Kind 0 handles the result of a read-status update on
 * isReadMenuItem. Kind 1 stores a stored book's id in readMode. Kind 2 sets workId from a saved
 * worker UUID and calls observeDownloadWork. Any other kind turns WorkInfo of the download work
 * into the download button's clickability and the download menu's title, visibility and enabled
 * state. Kinds 1 and 3 both write readMode, and kinds 2 and 3 both write downloadState.
 */
package app.bookdetail;

import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.remote.ApiResult;
import app.remote.ErrorResult;
import app.remote.LoadingResult;
import app.remote.SuccessResult;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.data.model.Worker;
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment;

import app.ui.binding.BookDetailBinding;

import n5.f_2;

import kotlin.Unit;
import yc.i_2;

import java.util.UUID;

public final class BookDetailObserver implements Observer {
    public final int kind;
    public final BookDetailFragment fragment;

    public BookDetailObserver(BookDetailFragment bookDetailFragment, int i) {
        this.kind = i;
        this.fragment = bookDetailFragment;
    }

    @Override
    public void onChanged(Object obj) {
        int i = this.kind;
        BookDetailFragment this$0 = this.fragment;
        WorkInfo.State state;
        // Shared by all WorkInfo branches below and left null when the binding is gone, in which
        // case each clickability change is skipped.
        View view = null;
        switch (i) {
            case 0:
                ApiResult apiResult = (ApiResult) obj;
                int defaultState = BookDetailFragment.DEFAULT_STATE;
                i_2.p("this$0", this$0);
                MenuItem menuItem = this$0.isReadMenuItem;
                // A result that arrives before the menu item exists is dropped without any change.
                if (menuItem != null) {
                    if (apiResult instanceof SuccessResult) {
                        // A success holding false flips the checked state back and a success
                        // holding true keeps it; either way the item is enabled again.
                        if (!((Boolean) ((SuccessResult) apiResult).value).booleanValue()) {
                            MenuItem menuItem2 = this$0.isReadMenuItem;
                            if (menuItem2 == null) {
                                i_2.V("isReadMenuItem");
                                throw null;
                            }
                            menuItem2.setChecked(!menuItem2.isChecked());
                        }
                        MenuItem menuItem3 = this$0.isReadMenuItem;
                        if (menuItem3 == null) {
                            i_2.V("isReadMenuItem");
                            throw null;
                        }
                        menuItem3.setEnabled(true);
                        return;
                    } else if (apiResult instanceof ErrorResult) {
                        // An error always flips the checked state back, re-enables the item and
                        // passes the read-update error string to f_2.z0.
                        menuItem.setChecked(!menuItem.isChecked());
                        MenuItem menuItem4 = this$0.isReadMenuItem;
                        if (menuItem4 == null) {
                            i_2.V("isReadMenuItem");
                            throw null;
                        }
                        menuItem4.setEnabled(true);
                        f_2.z0(this$0.requireContext(), R.string.book_read_update_error);
                        return;
                    } else if (apiResult instanceof LoadingResult) {
                        // Disabled while the request runs, so the item cannot be toggled again
                        // until a success or error result arrives; any other result type changes
                        // nothing.
                        menuItem.setEnabled(false);
                        return;
                    }
                }
                return;
            case 1:
                Book book = (Book) obj;
                int defaultState2 = BookDetailFragment.DEFAULT_STATE;
                i_2.p("this$0", this$0);
                // A null book leaves readMode unchanged.
                if (book != null) {
                    this$0.readMode = book.getBookId();
                    return;
                }
                return;
            case 2:
                Worker worker = (Worker) obj;
                int defaultState3 = BookDetailFragment.DEFAULT_STATE;
                i_2.p("this$0", this$0);
                Unit result = null;
                if (worker != null) {
                    // UUID.fromString throws IllegalArgumentException if the stored worker UUID is
                    // not a valid UUID string.
                    this$0.workId = UUID.fromString(worker.getWorkerUUID());
                    this$0.observeDownloadWork();
                    result = Unit.INSTANCE;
                }
                // result stays null only when worker is null; then downloadState is cleared and no
                // work is observed.
                if (result == null) {
                    this$0.downloadState = null;
                    return;
                }
                return;
            default:
                WorkInfo workInfo = (WorkInfo) obj;
                int defaultState4 = BookDetailFragment.DEFAULT_STATE;
                i_2.p("this$0", this$0);
                // A null WorkInfo leaves the screen and downloadState unchanged.
                if (workInfo != null) {
                    state = workInfo.getState();
                    i_2.o("workInfo.state", state);
                    this$0.downloadState = state;
                    i_2.o("workInfo.progress", workInfo.getProgress());
                    // Branches follow WorkInfo.State declaration order. Ordinals 0 (ENQUEUED) and
                    // 4 (BLOCKED) show the waiting title with the button not clickable. Ordinal 1
                    // (RUNNING) shows the downloading title and disables the menu. Ordinal 2
                    // (SUCCEEDED) swaps the download entry for delete. Ordinals 3 and 5 (FAILED,
                    // CANCELLED) restore a clickable button and an enabled download entry.
                    int ordinal = state.ordinal();
                    BookDetailBinding bookDetailBinding;
                    String title;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 4) {
                                    bookDetailBinding = this$0.binding;
                                    if (bookDetailBinding != null) {
                                        view = bookDetailBinding.downloadButton;
                                    }
                                    if (view != null) {
                                        view.setClickable(true);
                                    }
                                    this$0.setDownloadMenuVisible(true);
                                    this$0.setDownloadMenuEnabled(true);
                                    title = this$0.getString(R.string.download);
                                    i_2.o("getString(R.string.download)", title);
                                    this$0.setDownloadMenuTitle(title);
                                    return;
                                }
                                // BLOCKED is handled like ENQUEUED further down: only clickability
                                // and title change, and the menu's visibility and enabled state
                                // stay as they were.
                                bookDetailBinding = this$0.binding;
                                if (bookDetailBinding != null) {
                                    view = bookDetailBinding.downloadButton;
                                }
                                if (view != null) {
                                    view.setClickable(false);
                                }
                                title = this$0.getString(R.string.download_waiting);
                                i_2.o("getString(R.string.download_waiting)", title);
                                this$0.setDownloadMenuTitle(title);
                                return;
                            }
                            // The output stores the id as a long under book_id. A missing key
                            // yields 0, and the cast to int keeps only the low 32 bits, so a value
                            // above Integer.MAX_VALUE wraps.
                            this$0.readMode = (int) workInfo.getOutputData().getLong("book_id", 0L);
                            // After success the menu offers delete instead of download, and the
                            // button becomes clickable again.
                            this$0.setDeleteBookMenuVisible(true);
                            this$0.setDownloadMenuVisible(false);
                            bookDetailBinding = this$0.binding;
                            if (bookDetailBinding != null) {
                                view = bookDetailBinding.downloadButton;
                            }
                            if (view != null) {
                                view.setClickable(true);
                                return;
                            }
                            return;
                        }
                        // RUNNING keeps the menu entry visible but disabled and titled as
                        // downloading, so no second download can be requested from the menu.
                        bookDetailBinding = this$0.binding;
                        if (bookDetailBinding != null) {
                            view = bookDetailBinding.downloadButton;
                        }
                        if (view != null) {
                            view.setClickable(false);
                        }
                        title = this$0.getString(R.string.downloading_book);
                        i_2.o("getString(R.string.downloading_book)", title);
                        this$0.setDownloadMenuTitle(title);
                        this$0.setDownloadMenuEnabled(false);
                        return;
                    }
                    // ENQUEUED changes only clickability and title; the menu's enabled state is
                    // left as the previous update set it.
                    bookDetailBinding = this$0.binding;
                    if (bookDetailBinding != null) {
                        view = bookDetailBinding.downloadButton;
                    }
                    if (view != null) {
                        view.setClickable(false);
                    }
                    title = this$0.getString(R.string.download_waiting);
                    i_2.o("getString(R.string.download_waiting)", title);
                    this$0.setDownloadMenuTitle(title);
                    return;
                }
                return;
        }
    }
}
