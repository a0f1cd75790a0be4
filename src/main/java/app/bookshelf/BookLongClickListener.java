/*
 * Handles a long press on a book row by passing its Book to onBookSelected on the
 * BookActionListener that the row's holder took from the adapter.
 */
package app.bookshelf;

import android.view.View;

import com.alrevik.ekitapyurdu.data.model.Book;

import runtime.RuntimeHelpers;

public final class BookLongClickListener implements View.OnLongClickListener {
    public final BookViewHolder holder;
    public final Book book;

    public BookLongClickListener(BookViewHolder bookViewHolder, Book book) {
        this.holder = bookViewHolder;
        this.book = book;
    }

    @Override
    public final boolean onLongClick(View view) {
        BookViewHolder bookViewHolder = this.holder;
        RuntimeHelpers.checkParameter("this$0", bookViewHolder);
        Book book = this.book;
        RuntimeHelpers.checkParameter("$book", book);
        bookViewHolder.callback.onBookSelected(book);
        // Returning true consumes the long press, so Android does not also deliver it as an
        // ordinary click.
        return true;
    }
}
