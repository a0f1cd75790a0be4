/*
 * Converts network book responses into the app's other models. toBook builds a single Book from
 * one response. toHomeBlockDataList turns a list of responses into HomeBlockData entries that keep
 * only id, id2, title, author, language, coverUrl, isFree and category. Each function first passes
 * its receiver to i_2.p under the name "<this>".
 */
package com.alrevik.ekitapyurdu.network.model;

import com.alrevik.ekitapyurdu.data.model.Book;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import yc.i_2;

public final class BookResponseKt {
    /**
     * Reads the title twice and the id twice, passing the second id boxed as an Integer. Three
     * String arguments are empty strings, followed later by false, false and 0. The final int
     * constant is passed through unchanged.
     */
    public static final Book toBook(BookResponse bookResponse) {
        i_2.p("<this>", bookResponse);
        int id = bookResponse.getId();
        String id2 = bookResponse.getId2();
        String title = bookResponse.getTitle();
        String author = bookResponse.getAuthor();
        String publisher = bookResponse.getPublisher();
        String language = bookResponse.getLanguage();
        boolean isRead = bookResponse.isRead();
        boolean isFinished = bookResponse.isFinished();
        String title2 = bookResponse.getTitle();
        String bookUrl = bookResponse.getBookUrl();
        // A null bookUrl becomes an empty string, while coverUrl is passed on as is, even when
        // null.
        if (bookUrl == null) {
            bookUrl = "";
        }
        String coverUrl = bookResponse.getCoverUrl();
        double pagePosition = bookResponse.getPagePosition();
        int id3 = bookResponse.getId();
        return new Book(title, author, publisher, "", "", "", language, title2, bookUrl, coverUrl, id2, Integer.valueOf(id3), isRead, isFinished, pagePosition, false, false, 0, id, 134135808);
    }

    /**
     * Produces a new ArrayList in input order with one entry per response; an empty input gives an
     * empty ArrayList.
     */
    public static final ArrayList<HomeBlockData> toHomeBlockDataList(List<BookResponse> list) {
        i_2.p("<this>", list);
        ArrayList<HomeBlockData> arrayList = new ArrayList<>();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            BookResponse bookResponse = (BookResponse) it.next();
            i_2.p("<this>", bookResponse);
            int id = bookResponse.getId();
            String id2 = bookResponse.getId2();
            String title = bookResponse.getTitle();
            String author = bookResponse.getAuthor();
            String language = bookResponse.getLanguage();
            boolean isFree = bookResponse.isFree();
            String category = bookResponse.getCategory();
            String coverUrl = bookResponse.getCoverUrl();
            // HomeBlockData takes coverUrl before isFree and category, which is not the order in
            // which they are read above.
            arrayList.add(new HomeBlockData(id, id2, title, author, language, coverUrl, isFree, category));
        }
        return arrayList;
    }
}
