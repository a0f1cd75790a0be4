/*
 * Holds one book as returned over the network: identifiers, bibliographic text, contributor and
 * favorite lists, file and cover links, reading progress and a set of status flags. Every field is
 * set once in the constructor and read through getters, except isKyOrderApproved, which
 * setIsKyOrderApproved can replace later. copyWithBookUrl rebuilds an instance that differs only
 * in bookUrl. equals, hashCode and toString each cover all thirty-four fields in declaration
 * order, so equals and hashCode agree with each other.
 */
package com.alrevik.ekitapyurdu.network.model;

import android.support.v4.media.b_2;

import io.sentry.util.thread.a_2;

import java.util.List;

import yc.i_2;

public final class BookResponse {
    private final int id;
    private final String id2;
    private final String isbn;
    /**
     * Boxed so it can be null; hashCode counts a null value as 0, and toString prints it as null.
     */
    private final Integer kyProductId;
    private final String title;
    private final String author;
    private final int authorId;
    private final List<ContributorResponse> authors;
    private final List<ContributorResponse> editors;
    private final List<ContributorResponse> translators;
    private final List<ContributorResponse> compilers;
    private final String publisher;
    private final int publisherId;
    private final String description;
    private final String language;
    private final String category;
    private final boolean isFree;
    private final String bookUrl;
    private final String coverUrl;
    private final String year;
    /**
     * Compared in equals with Double.compare and hashed from its raw bits. In both, NaN equals
     * NaN, while 0.0 and -0.0 count as different.
     */
    private final double pagePosition;
    private final int favoriteCount;
    private final int pageNumber;
    /**
     * A null favoriteLists adds 0 to hashCode instead of calling hashCode on it.
     */
    private final List<FavoriteResponse> favoriteLists;
    private final int categoryId;
    private final int expirationDay;
    /**
     * The only non-final field. It is nullable and takes part in equals and hashCode, so changing
     * it through setIsKyOrderApproved while the object is a key in a hash-based collection leaves
     * the object filed under its old hash.
     */
    private Boolean isKyOrderApproved;
    private final boolean isInKyOrder;
    private final boolean isUsedTrial;
    private final boolean reachedLimit;
    private final boolean readOffline;
    private final boolean isRead;
    private final boolean isFavorite;
    private final boolean isFinished;

    /**
     * Stores each argument as given, with no checks or copies. Lists stay shared with the caller,
     * and any reference argument may be null at this point. The four contributor lists and
     * favoriteLists arrive as raw List, so their element types are not checked here.
     */
    public BookResponse(int id, String id2, String isbn, Integer kyProductId, String title, String author, int authorId, List authors, List editors, List translators, List compilers, String publisher, int publisherId, String description, String language, String category, boolean isFree, String bookUrl, String coverUrl, String year, double pagePosition, int favoriteCount, int pageNumber, List favoriteLists, int categoryId, int expirationDay, Boolean isKyOrderApproved, boolean isInKyOrder, boolean isUsedTrial, boolean reachedLimit, boolean readOffline, boolean isRead, boolean isFavorite, boolean isFinished) {
        this.id = id;
        this.id2 = id2;
        this.isbn = isbn;
        this.kyProductId = kyProductId;
        this.title = title;
        this.author = author;
        this.authorId = authorId;
        this.authors = authors;
        this.editors = editors;
        this.translators = translators;
        this.compilers = compilers;
        this.publisher = publisher;
        this.publisherId = publisherId;
        this.description = description;
        this.language = language;
        this.category = category;
        this.isFree = isFree;
        this.bookUrl = bookUrl;
        this.coverUrl = coverUrl;
        this.year = year;
        this.pagePosition = pagePosition;
        this.favoriteCount = favoriteCount;
        this.pageNumber = pageNumber;
        this.favoriteLists = favoriteLists;
        this.categoryId = categoryId;
        this.expirationDay = expirationDay;
        this.isKyOrderApproved = isKyOrderApproved;
        this.isInKyOrder = isInKyOrder;
        this.isUsedTrial = isUsedTrial;
        this.reachedLimit = reachedLimit;
        this.readOffline = readOffline;
        this.isRead = isRead;
        this.isFavorite = isFavorite;
        this.isFinished = isFinished;
    }

    /**
     * Builds a new instance from every field of bookResponse except bookUrl, which comes from the
     * argument. List fields are passed by reference, so the copy and the original share the same
     * lists. Before construction, fifteen string and list values, including the new bookUrl, are
     * passed with their names to i_2.p; kyProductId, favoriteLists and isKyOrderApproved are not.
     */
    public static BookResponse copyWithBookUrl(BookResponse bookResponse, String bookUrl) {
        int id = bookResponse.id;
        String id2 = bookResponse.id2;
        String isbn = bookResponse.isbn;
        Integer kyProductId = bookResponse.kyProductId;
        String title = bookResponse.title;
        String author = bookResponse.author;
        int authorId = bookResponse.authorId;
        List<ContributorResponse> authors = bookResponse.authors;
        List<ContributorResponse> editors = bookResponse.editors;
        List<ContributorResponse> translators = bookResponse.translators;
        List<ContributorResponse> compilers = bookResponse.compilers;
        String publisher = bookResponse.publisher;
        int publisherId = bookResponse.publisherId;
        String description = bookResponse.description;
        String language = bookResponse.language;
        String category = bookResponse.category;
        boolean isFree = bookResponse.isFree;
        String coverUrl = bookResponse.coverUrl;
        String year = bookResponse.year;
        double pagePosition = bookResponse.pagePosition;
        int favoriteCount = bookResponse.favoriteCount;
        int pageNumber = bookResponse.pageNumber;
        List<FavoriteResponse> favoriteLists = bookResponse.favoriteLists;
        int categoryId = bookResponse.categoryId;
        int expirationDay = bookResponse.expirationDay;
        Boolean isKyOrderApproved = bookResponse.isKyOrderApproved;
        boolean isInKyOrder = bookResponse.isInKyOrder;
        boolean isUsedTrial = bookResponse.isUsedTrial;
        boolean reachedLimit = bookResponse.reachedLimit;
        boolean readOffline = bookResponse.readOffline;
        boolean isRead = bookResponse.isRead;
        boolean isFavorite = bookResponse.isFavorite;
        boolean isFinished = bookResponse.isFinished;
        i_2.p("id2", id2);
        i_2.p("isbn", isbn);
        i_2.p("title", title);
        i_2.p("author", author);
        i_2.p("authors", authors);
        i_2.p("editors", editors);
        i_2.p("translators", translators);
        i_2.p("compilers", compilers);
        i_2.p("publisher", publisher);
        i_2.p("description", description);
        i_2.p("language", language);
        i_2.p("category", category);
        i_2.p("bookUrl", bookUrl);
        i_2.p("coverUrl", coverUrl);
        i_2.p("year", year);
        // The arguments must follow the constructor's parameter order exactly. Neighbours often
        // share a type, such as the four contributor lists or the many Strings, so a swap would
        // still compile.
        return new BookResponse(id, id2, isbn, kyProductId, title, author, authorId, authors, editors, translators, compilers, publisher, publisherId, description, language, category, isFree, bookUrl, coverUrl, year, pagePosition, favoriteCount, pageNumber, favoriteLists, categoryId, expirationDay, isKyOrderApproved, isInKyOrder, isUsedTrial, reachedLimit, readOffline, isRead, isFavorite, isFinished);
    }

    public final String getAuthor() {
        return this.author;
    }

    public final int getAuthorId() {
        return this.authorId;
    }

    public final List<ContributorResponse> getAuthors() {
        return this.authors;
    }

    public final String getBookUrl() {
        return this.bookUrl;
    }

    public final String getCategory() {
        return this.category;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final List<ContributorResponse> getCompilers() {
        return this.compilers;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<ContributorResponse> getEditors() {
        return this.editors;
    }

    public final int getExpirationDay() {
        return this.expirationDay;
    }

    public final int getFavoriteCount() {
        return this.favoriteCount;
    }

    public final List<FavoriteResponse> getFavoriteLists() {
        return this.favoriteLists;
    }

    public final int getId() {
        return this.id;
    }

    public final String getId2() {
        return this.id2;
    }

    public final String getIsbn() {
        return this.isbn;
    }

    public final Integer getKyProductId() {
        return this.kyProductId;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    public final double getPagePosition() {
        return this.pagePosition;
    }

    public final String getPublisher() {
        return this.publisher;
    }

    public final int getPublisherId() {
        return this.publisherId;
    }

    public final boolean getReachedLimit() {
        return this.reachedLimit;
    }

    public final boolean getReadOffline() {
        return this.readOffline;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<ContributorResponse> getTranslators() {
        return this.translators;
    }

    public final String getYear() {
        return this.year;
    }

    public final Boolean getIsKyOrderApproved() {
        return this.isKyOrderApproved;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final boolean isFinished() {
        return this.isFinished;
    }

    public final boolean isFree() {
        return this.isFree;
    }

    public final boolean isInKyOrder() {
        return this.isInKyOrder;
    }

    public final boolean isRead() {
        return this.isRead;
    }

    /**
     * Replaces the flag on this instance in place; copyWithBookUrl carries the current value into
     * any later copy.
     */
    public final void setIsKyOrderApproved(Boolean isKyOrderApproved) {
        this.isKyOrderApproved = isKyOrderApproved;
    }

    /**
     * Folds the same fields that equals compares, in the same order, with multiplier 31, so equal
     * objects always produce equal hashes.
     */
    @Override
    public final int hashCode() {
        // a_2.d / a_2.e fold a string / list hash into the running result and multiply by 31
        int result = a_2.d(this.id2, this.id * 31, 31);
        result = a_2.d(this.isbn, result, 31);
        // A null kyProductId contributes 0 instead of calling hashCode on it.
        result = (result + (this.kyProductId == null ? 0 : this.kyProductId.hashCode())) * 31;
        result = a_2.d(this.title, result, 31);
        result = (a_2.d(this.author, result, 31) + this.authorId) * 31;
        result = a_2.e(this.authors, result, 31);
        result = a_2.e(this.editors, result, 31);
        result = a_2.e(this.translators, result, 31);
        result = a_2.e(this.compilers, result, 31);
        result = (a_2.d(this.publisher, result, 31) + this.publisherId) * 31;
        result = a_2.d(this.description, result, 31);
        result = a_2.d(this.language, result, 31);
        result = a_2.d(this.category, result, 31);
        // Each boolean adds 1 for true and 0 for false before the next multiply; e.g. a running
        // result of 10 with isFree true becomes (10 + 1) * 31 = 341.
        result = (result + (this.isFree ? 1 : 0)) * 31;
        result = a_2.d(this.bookUrl, result, 31);
        result = a_2.d(this.coverUrl, result, 31);
        result = a_2.d(this.year, result, 31);
        // The double is reduced to an int the way Double.hashCode does, by XOR-folding its 64 bits
        // into the low 32. For 1.0 the bits are 0x3FF0000000000000, which gives 0x3FF00000 =
        // 1072693248.
        long pagePositionBits = Double.doubleToLongBits(this.pagePosition);
        // Int fields add their plain value between multiplies, and any overflow wraps in ordinary
        // int arithmetic.
        result = (((result + (int) (pagePositionBits ^ (pagePositionBits >>> 32))) * 31 + this.favoriteCount) * 31 + this.pageNumber) * 31;
        result = (((result + (this.favoriteLists == null ? 0 : this.favoriteLists.hashCode())) * 31 + this.categoryId) * 31 + this.expirationDay) * 31;
        // A null isKyOrderApproved contributes 0, so null and an unset value hash the same way.
        result = (result + (this.isKyOrderApproved == null ? 0 : this.isKyOrderApproved.hashCode())) * 31;
        result = (result + (this.isInKyOrder ? 1 : 0)) * 31;
        result = (result + (this.isUsedTrial ? 1 : 0)) * 31;
        result = (result + (this.reachedLimit ? 1 : 0)) * 31;
        result = (result + (this.readOffline ? 1 : 0)) * 31;
        result = (result + (this.isRead ? 1 : 0)) * 31;
        result = (result + (this.isFavorite ? 1 : 0)) * 31;
        // The last field is added without a trailing multiply.
        return result + (this.isFinished ? 1 : 0);
    }

    /**
     * Returns true at once for the same reference and rejects anything that is not a BookResponse.
     * It then compares all fields in declaration order, stopping at the first difference:
     * primitives with != and references through i_2.e.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookResponse)) {
            return false;
        }
        BookResponse bookResponse = (BookResponse) obj;
        // pagePosition uses Double.compare rather than !=, which keeps equals consistent with the
        // bit-based hash.
        if (this.id != bookResponse.id
                || !i_2.e(this.id2, bookResponse.id2)
                || !i_2.e(this.isbn, bookResponse.isbn)
                || !i_2.e(this.kyProductId, bookResponse.kyProductId)
                || !i_2.e(this.title, bookResponse.title)
                || !i_2.e(this.author, bookResponse.author)
                || this.authorId != bookResponse.authorId
                || !i_2.e(this.authors, bookResponse.authors)
                || !i_2.e(this.editors, bookResponse.editors)
                || !i_2.e(this.translators, bookResponse.translators)
                || !i_2.e(this.compilers, bookResponse.compilers)
                || !i_2.e(this.publisher, bookResponse.publisher)
                || this.publisherId != bookResponse.publisherId
                || !i_2.e(this.description, bookResponse.description)
                || !i_2.e(this.language, bookResponse.language)
                || !i_2.e(this.category, bookResponse.category)
                || this.isFree != bookResponse.isFree
                || !i_2.e(this.bookUrl, bookResponse.bookUrl)
                || !i_2.e(this.coverUrl, bookResponse.coverUrl)
                || !i_2.e(this.year, bookResponse.year)
                || Double.compare(this.pagePosition, bookResponse.pagePosition) != 0
                || this.favoriteCount != bookResponse.favoriteCount
                || this.pageNumber != bookResponse.pageNumber
                || !i_2.e(this.favoriteLists, bookResponse.favoriteLists)
                || this.categoryId != bookResponse.categoryId
                || this.expirationDay != bookResponse.expirationDay
                || !i_2.e(this.isKyOrderApproved, bookResponse.isKyOrderApproved)
                || this.isInKyOrder != bookResponse.isInKyOrder
                || this.isUsedTrial != bookResponse.isUsedTrial
                || this.reachedLimit != bookResponse.reachedLimit
                || this.readOffline != bookResponse.readOffline
                || this.isRead != bookResponse.isRead
                || this.isFavorite != bookResponse.isFavorite) {
            return false;
        }
        // isFinished is checked last, outside the large condition, so the result is true only when
        // it also matches.
        return this.isFinished == bookResponse.isFinished;
    }

    /**
     * Copies the fields into locals, then writes them as BookResponse(name=value, ...) in
     * declaration order. List fields print through the lists' own toString.
     */
    @Override
    public final String toString() {
        int id = this.id;
        String id2 = this.id2;
        String isbn = this.isbn;
        Integer kyProductId = this.kyProductId;
        String title = this.title;
        String author = this.author;
        int authorId = this.authorId;
        List<ContributorResponse> authors = this.authors;
        List<ContributorResponse> editors = this.editors;
        List<ContributorResponse> translators = this.translators;
        List<ContributorResponse> compilers = this.compilers;
        String publisher = this.publisher;
        int publisherId = this.publisherId;
        String description = this.description;
        String language = this.language;
        String category = this.category;
        boolean isFree = this.isFree;
        String bookUrl = this.bookUrl;
        String coverUrl = this.coverUrl;
        String year = this.year;
        double pagePosition = this.pagePosition;
        int favoriteCount = this.favoriteCount;
        int pageNumber = this.pageNumber;
        List<FavoriteResponse> favoriteLists = this.favoriteLists;
        int categoryId = this.categoryId;
        int expirationDay = this.expirationDay;
        Boolean isKyOrderApproved = this.isKyOrderApproved;
        boolean isInKyOrder = this.isInKyOrder;
        boolean isUsedTrial = this.isUsedTrial;
        boolean reachedLimit = this.reachedLimit;
        boolean readOffline = this.readOffline;
        boolean isRead = this.isRead;
        boolean isFavorite = this.isFavorite;
        boolean isFinished = this.isFinished;
        // The opening label already ends in id=, so the first append writes the id value directly
        // after it.
        StringBuilder builder = new StringBuilder("BookResponse(id=");
        builder.append(id);
        builder.append(", id2=");
        builder.append(id2);
        builder.append(", isbn=");
        builder.append(isbn);
        builder.append(", kyProductId=");
        builder.append(kyProductId);
        builder.append(", title=");
        // Between the plain appends, b_2.u is given the builder, a pair of values and the labels
        // around them; the same pattern repeats for language and category and for coverUrl and
        // year.
        b_2.u(builder, title, ", author=", author, ", authorId=");
        builder.append(authorId);
        builder.append(", authors=");
        builder.append(authors);
        builder.append(", editors=");
        builder.append(editors);
        builder.append(", translators=");
        builder.append(translators);
        builder.append(", compilers=");
        builder.append(compilers);
        builder.append(", publisher=");
        builder.append(publisher);
        builder.append(", publisherId=");
        builder.append(publisherId);
        builder.append(", description=");
        builder.append(description);
        builder.append(", language=");
        b_2.u(builder, language, ", category=", category, ", isFree=");
        builder.append(isFree);
        builder.append(", bookUrl=");
        builder.append(bookUrl);
        builder.append(", coverUrl=");
        b_2.u(builder, coverUrl, ", year=", year, ", pagePosition=");
        builder.append(pagePosition);
        builder.append(", favoriteCount=");
        builder.append(favoriteCount);
        builder.append(", pageNumber=");
        builder.append(pageNumber);
        builder.append(", favoriteLists=");
        builder.append(favoriteLists);
        builder.append(", categoryId=");
        builder.append(categoryId);
        builder.append(", expirationDay=");
        builder.append(expirationDay);
        builder.append(", isKyOrderApproved=");
        builder.append(isKyOrderApproved);
        builder.append(", isInKyOrder=");
        builder.append(isInKyOrder);
        builder.append(", isUsedTrial=");
        builder.append(isUsedTrial);
        builder.append(", reachedLimit=");
        builder.append(reachedLimit);
        builder.append(", readOffline=");
        builder.append(readOffline);
        builder.append(", isRead=");
        builder.append(isRead);
        builder.append(", isFavorite=");
        builder.append(isFavorite);
        builder.append(", isFinished=");
        builder.append(isFinished);
        // The closing parenthesis matches the one opened in the builder's initial label.
        builder.append(")");
        return builder.toString();
    }
}
