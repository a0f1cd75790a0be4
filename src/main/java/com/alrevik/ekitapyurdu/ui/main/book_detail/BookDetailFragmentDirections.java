/*
 * A static factory only: the private constructor blocks instances, and the one method wraps a
 * publisher id and title in directions for navigate.
 */
package com.alrevik.ekitapyurdu.ui.main.book_detail;

import androidx.navigation.NavDirections;

import app.bookdetail.BookDetailToPublisherDirections;

/** Navigation directions from the book detail screen (navigation/book_detail_nav_graph). */
public final class BookDetailFragmentDirections {
    private BookDetailFragmentDirections() {
    }

    /** To the publisher's book list (action_bookDetailFragment_to_booksPublisherFragment). */
    public static NavDirections actionBookDetailFragmentToPublisher(int publisherId, String title) {
        return new BookDetailToPublisherDirections(publisherId, title);
    }
}
