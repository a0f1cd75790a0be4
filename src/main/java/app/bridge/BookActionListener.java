/*
 * Callback contract for reacting when a book is selected or removed.
 */
package app.bridge;

import com.alrevik.ekitapyurdu.data.model.Book;

public interface BookActionListener {
    void onBookSelected(Book book);

    void onBookRemoved(Book book);
}
