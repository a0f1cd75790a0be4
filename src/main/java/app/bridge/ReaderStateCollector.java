/*
 * Receives values from four reader flows and applies them to the ReaderActivity. The kind given at
 * construction selects which flow a collector handles. Kind 0 handles the book load result:
 * loading shows progress, success installs the book and runs the reader setup in a fixed order,
 * and error shows a toast. Kinds 1 and 2 pass a start position or a search string to the epub
 * view, and only when the reader is not loading. Any other kind reacts to the finished flag.
 */
package app.bridge;

import android.content.Context;
import androidx.lifecycle.ViewModelKt;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import app.goal.ui.GoalCacheState;
import app.reader.PageData;
import app.reader.ReaderView;
import app.remote.ApiResult;
import app.remote.ErrorResult;
import app.remote.LoadingResult;
import app.remote.SuccessResult;
import app.store.AppStore;

import com.alrevik.ekitapyurdu.ConnectivityMonitor;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.ui.reader.saved.SavedComponentFragment;
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel;

import kotlinx.coroutines.flow.FlowCollector;

import tasks.LoadBookTask;

public final class ReaderStateCollector implements FlowCollector {

    public final int kind; // 0=book, 1=epubView, 2=searchString, else=finishedState
    public final ReaderActivity activity;

    /**
     * Use one collector per flow; kind must match that flow's value type, because emit casts
     * without checking and a mismatch throws ClassCastException.
     */
    public ReaderStateCollector(ReaderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;

        switch (kind) {
            case 0:
                ApiResult apiResult = (ApiResult) value;

                // A loading result only shows the progress bar; an error result hides it and
                // tells the user the book could not be loaded.
                if (apiResult instanceof LoadingResult) {
                    ReaderActivity reader = this.activity;
                    int mode = ReaderActivity.initialMode;
                    reader.showProgressBar();

                } else if (apiResult instanceof SuccessResult) {
                    // A success carrying a null book skips all setup below but still hides the
                    // progress bar.
                    Book loadedBook = (Book) ((SuccessResult) apiResult).value;
                    if (loadedBook != null) {
                        ReaderActivity reader = this.activity;
                        // When reading again, the position is reset before the book is stored, so
                        // the progress copied below starts from the reset value.
                        if (reader.isReadingAgain) {
                            loadedBook.resetPosition();
                        }

                        reader.book = loadedBook;
                        reader.getViewModel().pageChannel.setValue(loadedBook);
                        // A progress already held by the view model is kept; only a missing one is
                        // seeded from the book's position.
                        if (reader.getViewModel().progress == null) {
                            ReaderActivityViewModel vm = reader.getViewModel();
                            Book book = reader.book;
                            Double position = book != null ? book.getPosition() : null;
                            vm.progress = position;
                        }

                        Book book = reader.book;
                        if (book != null) {
                            reader.updateBookmarkState(book.isOpened());
                        }

                        Book book2 = reader.book;
                        if (book2 != null) {
                            int bookId = book2.getBookId();
                            ReaderActivityViewModel vm = reader.getViewModel();
                            yc.i_2.G(ViewModelKt.getViewModelScope(vm), null, 0, new LoadBookTask(vm, bookId, null), 3);
                        }

                        // The store must be initialised before the first successful load;
                        // otherwise the checked Exception propagates out of emit to the collecting
                        // coroutine.
                        if (AppStore.preferences == null || AppStore.cipher == null) {
                            throw sneakyThrow(new Exception("StoreUtils has not initilaized"));
                        }

                        SharedPreferences sharedPreferences = AppStore.preferences;
                        yc.i_2.k(sharedPreferences);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        yc.i_2.o("editor", edit);
                        // apply writes the flag asynchronously, so a read right after this line
                        // may not yet see it on disk.
                        edit.putBoolean("book_last_read", true);
                        edit.apply();

                        androidx.appcompat.app.ActionBar supportActionBar = reader.getSupportActionBar();
                        if (supportActionBar != null) {
                            Book book3 = reader.book;
                            supportActionBar.setTitle(book3 != null ? book3.getTitle() : null);
                        }

                        ReaderActivityViewModel vm1 = reader.getViewModel();
                        Book book4 = reader.book;
                        // isBookOpen takes the book's finished flag and is false when no book is
                        // set; the menu title is updated right after from this state.
                        vm1.isBookOpen = book4 != null && book4.isFinished();
                        reader.updateFinishedMenuTitle();

                        Book book5 = reader.book;
                        SavedComponentFragment frag = null;
                        // The fragment stays null without a book; otherwise its arguments carry
                        // the book id and whether read mode is temporary.
                        if (book5 != null) {
                            int bookId5 = book5.getBookId();
                            int pageIndex = SavedComponentFragment.DEFAULT_PAGE_INDEX;
                            Bundle args = new Bundle();
                            args.putInt("book_id", bookId5);
                            args.putBoolean("read_mode_is_temporary", reader.isReadMode);
                            frag = new SavedComponentFragment();
                            frag.setArguments(args);
                        }

                        // The fragment is assigned before setupEpubView and startIdleTimer run.
                        reader.savedComponentFragment = frag;
                        reader.setupEpubView();
                        reader.startIdleTimer();

                        String cacheDir = GoalCacheState.cacheDirPath;
                        Context appContext = reader.getApplicationContext();
                        yc.i_2.o("applicationContext", appContext);
                        ReaderCallback callback = new ReaderCallback(reader, 2);
                        ConnectivityMonitor monitor = new ConnectivityMonitor(appContext, reader, callback);
                    }

                    ReaderActivity reader2 = this.activity;
                    int mode = ReaderActivity.initialMode;
                    // Runs after any success result, whether or not it carried a book.
                    reader2.hideProgressBar();

                } else if (apiResult instanceof ErrorResult) {
                    ReaderActivity reader = this.activity;
                    reader.hideProgressBar();
                    Toast.makeText(reader, reader.getString(R.string.book_open_fail), Toast.LENGTH_SHORT).show();
                }

                return unit;

            case 1:
                PageData pageData = (PageData) value;
                ReaderActivity reader3 = this.activity;
                if (!reader3.isLoading) {
                    // Any Throwable is caught and dropped; a missing epubView ends in throw null,
                    // a NullPointerException, so that position is simply skipped.
                    try {
                        ReaderView rv = reader3.epubView;
                        if (rv != null) {
                            rv.onStartPositionSet(pageData);

                        } else {
                            yc.i_2.V("rv");

                            throw null;
                        }
                    } catch (Throwable th) {
                    }
                }

                return unit;

            case 2:
                String s = (String) value;
                ReaderActivity reader4 = this.activity;
                if (!reader4.isLoading) {
                    try {
                        // Earlier requests and the highlight index are cleared before the new
                        // search, and loadingState is set to 1 while the search starts.
                        reader4.pendingRequests.clear();
                        reader4.lastHighlightIndex = -1;
                        reader4.getViewModel().loadingState.setValue(1);
                        ReaderView rv2 = reader4.epubView;
                        if (rv2 != null) {
                            rv2.searchFor(s);

                        } else {
                            yc.i_2.V("rv");

                            throw null;
                        }
                    } catch (Throwable th) {
                        // Puts loadingState back to 0 so a failed search does not leave it at 1.
                        reader4.getViewModel().loadingState.setValue(0);
                    }
                }

                return unit;

            default:
                Boolean isFinished = (Boolean) value;
                // Only true refreshes the menu title; false values are ignored.
                if (isFinished.booleanValue()) {
                    ReaderActivity reader5 = this.activity;
                    int mode = ReaderActivity.initialMode;
                    reader5.updateFinishedMenuTitle();
                }

                return unit;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is never checked and the
        // original Exception escapes unwrapped; the declared return type lets callers write throw.
        throw (T) thrown;
    }
}
