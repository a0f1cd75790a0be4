/*
 * Reacts to API results emitted by a flow on the book detail screen, with kind picking one of two
 * handlers. Kind 0 reports a book list update by passing a success or error string resource to
 * f_2.z0, and ignores loading. Any other kind follows an update of the ky order. Loading shows the
 * fragment's progress dialog, while success or error dismisses it and shows a toast. On success
 * the already loaded book is also marked as approved and the screen is redrawn from it.
 */
package app.bookdetail;

import android.app.Dialog;
import android.widget.Toast;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.BookResponse;
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment;

import app.remote.ApiResult;
import app.remote.ErrorResult;
import app.remote.LoadingResult;
import app.remote.SuccessResult;


import n5.f_2;

import kotlin.Unit;

public final class BookDetailDialogCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;

    public final BookDetailFragment fragment;

    public BookDetailDialogCollector(BookDetailFragment bookDetailFragment, int i) {
        this.kind = i;
        this.fragment = bookDetailFragment;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                handleResult((ApiResult) value);
                return unit;
            default:
                handleResult((ApiResult) value);
                return unit;
        }
    }

    public final Object handleResult(ApiResult result) {
        switch (kind) {
            case 0:
                Object obj = Unit.INSTANCE;
                if (result instanceof SuccessResult) {
                    f_2.z0(fragment.requireContext(), new Integer(R.string.book_list_updated));
                } else if (result instanceof ErrorResult) {
                    f_2.z0(fragment.requireContext(), new Integer(R.string.book_list_update_error));
                } else {
                    boolean loading = result instanceof LoadingResult;
                }
                return obj;

            default:
                Object obj2 = Unit.INSTANCE;
                if (result instanceof SuccessResult) {
                    Dialog dialog = fragment.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // The book is patched only when the view model reports it loaded and the view
                    // binding still exists; otherwise success only dismisses the dialog and shows
                    // the toast.
                    if (fragment.getViewModel().isLoaded && fragment.binding != null) {
                        // Only a SuccessResult in authorLive carries a BookResponse that can be
                        // updated; any other current value skips the patch.
                        ApiResult bookResult = (ApiResult) fragment.getViewModel().authorLive.getValue();
                        if ((bookResult instanceof SuccessResult) && fragment.getViewModel().isLoaded) {
                            SuccessResult success = (SuccessResult) bookResult;
                            ((BookResponse) success.value).setIsKyOrderApproved(Boolean.TRUE);
                            BookResponse updatedModel = (BookResponse) success.value;
                            // Order matters: the BookResponse inside the LiveData value was
                            // changed in place above, then the UI is redrawn from it, the
                            // fragment's book is replaced, and onReadClick runs with the same
                            // updated object.
                            BookDetailFragment.setUiFromResult(updatedModel, fragment);
                            fragment.book = updatedModel;
                            BookDetailFragment.onReadClick(updatedModel, fragment);
                        }
                    }

                    // Shown on every success, whether or not the book was patched; 0 is
                    // Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.requireContext(), (int) R.string.update_ky_order_success, 0).show();

                } else if (result instanceof LoadingResult) {
                    Dialog dialog = fragment.progressDialog;
                    if (dialog != null) {
                        dialog.show();
                    }

                } else if (result instanceof ErrorResult) {
                    Dialog dialog = fragment.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    Toast.makeText(fragment.requireContext(), (int) R.string.update_ky_order_error, 0).show();
                }
                return obj2;
        }
    }
}
