package app.bookdetail;

import android.view.View;

import androidx.recyclerview.widget.q0_2;

import app.remote.ApiResult;
import app.remote.SuccessResult;

import app.ui.binding.BookDetailBinding;

import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment;

import bd.e_2;

import dd.f_2;

import id.p_2;

import rd.y_2;

import xc.k_2;
import yc.i_2;

import java.util.Collection;
import java.util.List;

// Coroutine step that shows the related-book categories once they are loaded.
public final class RelatedBooksCollector extends f_2 implements p_2 {
    public final ApiResult state;
    public final BookDetailBinding binding;
    public final BookDetailFragment fragment;

    public RelatedBooksCollector(ApiResult apiResult, BookDetailBinding bookDetailBinding, BookDetailFragment bookDetailFragment, e_2 completion) {
        super(2, completion);

        this.state = apiResult;
        this.binding = bookDetailBinding;
        this.fragment = bookDetailFragment;
    }

    @Override
    public final e_2 b(Object obj, e_2 completion) {
        return new RelatedBooksCollector(this.state, this.binding, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        RelatedBooksCollector collector = (RelatedBooksCollector) b((y_2) obj, (e_2) continuation);
        k_2 unit = k_2.a;
        collector.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        com.bumptech.glide.d_2.d0(obj);
        ApiResult apiResult = this.state;
        if (!((Collection) ((SuccessResult) apiResult).value).isEmpty()) {
            View group = this.binding.groupBookRelatedInfo;
            i_2.o("binding.groupBookRelatedInfo", group);
            group.setVisibility(0);
            BookDetailFragment bookDetailFragment = this.fragment;
            // The adapter is created and attached only once per fragment, and later results just
            // submit a new list.
            if (bookDetailFragment.relatedBooksAdapter == null) {
                bookDetailFragment.relatedBooksAdapter = new RelatedCategoriesAdapter();
                this.binding.relatedBooksRecycler.setAdapter(bookDetailFragment.relatedBooksAdapter);
            }
            q0_2 adapter = bookDetailFragment.relatedBooksAdapter;
            if (adapter != null) {
                adapter.x((List) ((SuccessResult) apiResult).value);
            }
        }
        return k_2.a;
    }
}
