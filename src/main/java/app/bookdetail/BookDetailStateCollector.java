/*
 * Collects two flows for the book detail screen, using one binding and one fragment, with kind
 * picking which flow is handled. Kind 0 receives the Boolean outcome of deleting a downloaded
 * book. True resets the button and menu to the download entry, and false passes an error string to
 * f_2.z0. Any other kind receives the related-books result. On success it hands a
 * RelatedBooksCollector to i_2.G along with the main dispatcher, while error or loading hides the
 * related-info group.
 */
package app.bookdetail;

import androidx.constraintlayout.widget.Group;

import app.ui.binding.BookDetailBinding;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment;

import app.remote.ApiResult;
import app.remote.ErrorResult;
import app.remote.LoadingResult;
import app.remote.SuccessResult;


import io.sentry.Sentry;


import n5.f_2;

import kotlin.Unit;
import yc.i_2;

public final class BookDetailStateCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final BookDetailBinding binding;
    public final BookDetailFragment fragment;

    public BookDetailStateCollector(BookDetailBinding bookDetailBinding, BookDetailFragment bookDetailFragment, int i) {
        this.kind = i;
        this.binding = bookDetailBinding;
        this.fragment = bookDetailFragment;
    }

    @Override
    public Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        BookDetailBinding bookDetailBinding = this.binding;
        BookDetailFragment bookDetailFragment = this.fragment;
        String title;
        switch (kind) {
            case 0:
                // The cast assumes a non-null Boolean; a null value fails here with
                // NullPointerException.
                if (((Boolean) obj).booleanValue()) {
                    bookDetailBinding.downloadButton.setClickable(true);
                    int defaultState = BookDetailFragment.DEFAULT_STATE;
                    // Delete is hidden and download shown, visible, enabled and titled download,
                    // and downloadState is cleared: the same fields the WorkInfo observer sets.
                    bookDetailFragment.setDeleteBookMenuVisible(false);
                    bookDetailFragment.setDownloadMenuVisible(true);
                    bookDetailFragment.setDownloadMenuEnabled(true);
                    title = bookDetailFragment.getString(R.string.download);
                    i_2.o("getString(R.string.download)", title);
                    bookDetailFragment.setDownloadMenuTitle(title);
                    bookDetailFragment.downloadState = null;
                } else {
                    f_2.z0(bookDetailFragment.requireContext(), new Integer(R.string.book_delete_error));
                }
                break;
            default:
                ApiResult apiResult = (ApiResult) obj;
                try {
                    if (apiResult instanceof SuccessResult) {
                        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                        // The collector receives the result, binding and fragment, and it is the
                        // collector that shows the group and fills the list.
                        i_2.G(f_2.a(kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher), null, 0, new RelatedBooksCollector(apiResult, bookDetailBinding, bookDetailFragment, null), 3);
                    } else {
                        // Error and loading each hide the group (8 is View.GONE); any other result
                        // type leaves visibility untouched.
                        if (apiResult instanceof ErrorResult) {
                            Group group = bookDetailBinding.groupBookRelatedInfo;
                            i_2.o("binding.groupBookRelatedInfo", group);
                            group.setVisibility(8);
                        }
                        if (apiResult instanceof LoadingResult) {
                            Group group2 = bookDetailBinding.groupBookRelatedInfo;
                            i_2.o("binding.groupBookRelatedInfo", group2);
                            group2.setVisibility(8);
                        }
                    }
                } catch (Throwable th) {
                    // Failures while handling the result are swallowed and sent to Sentry as a new
                    // Throwable. Its message comes from a_2.h given the original message, the text
                    // BookId and the argument id, and the original exception is not attached as
                    // its cause.
                    String message = th.getMessage();
                    int defaultState2 = BookDetailFragment.DEFAULT_STATE;
                    String report = io.sentry.util.thread.a_2.h(message, " BookId: ", bookDetailFragment.getArgs().getBookId());
                    Sentry.captureException(new Throwable(report));
                }
        }
        return unit;
    }
}
