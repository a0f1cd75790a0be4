package app.bookdetail;

import com.alrevik.ekitapyurdu.network.model.BookResponse;
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment;

import app.remote.ApiResult;
import app.remote.SuccessResult;

import bd.e_2;

import dd.f_2;

import id.p_2;

import rd.y_2;

import xc.k_2;

// Coroutine step that applies a successfully loaded book to the detail screen.
public final class BookDetailUpdateCoroutine extends f_2 implements p_2 {
    public final BookDetailFragment fragment;
    public final ApiResult result;

    /**
     * The result must be a SuccessResult holding a BookResponse, or the cast in l fails.
     */
    public BookDetailUpdateCoroutine(BookDetailFragment bookDetailFragment, ApiResult apiResult, e_2 continuation) {
        super(2, continuation);
        this.fragment = bookDetailFragment;
        this.result = apiResult;
    }

    @Override
    public final e_2 b(Object obj, e_2 continuation) {
        return new BookDetailUpdateCoroutine(this.fragment, this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        BookDetailUpdateCoroutine coroutine = (BookDetailUpdateCoroutine) b((y_2) obj, (e_2) continuation);
        k_2 unit = k_2.a;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        // Rethrows any failure passed in, before the UI is touched.
        com.bumptech.glide.d_2.d0(obj);
        BookDetailFragment.setUiFromResult((BookResponse) ((SuccessResult) this.result).value, this.fragment);
        return k_2.a;
    }
}
