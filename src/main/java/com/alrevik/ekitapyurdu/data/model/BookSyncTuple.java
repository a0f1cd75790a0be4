/*
 * A value object pairing a book id and a second int Id with a page position and finished and
 * opened flags, compared and hashed over all five fields.
 */
package com.alrevik.ekitapyurdu.data.model;

public final class BookSyncTuple {
    private final int bookId;
    /**
     * Only bookId and Id have getters; pagePosition, isFinished and isOpened can be read only
     * through toString, equals and hashCode.
     */
    private final int Id;
    private final double pagePosition;
    private final boolean isFinished;
    private final boolean isOpened;

    public BookSyncTuple(int bookId2, int Id2, double pagePosition2, boolean isFinished2, boolean isOpened2) {
        this.bookId = bookId2;
        this.Id = Id2;
        this.pagePosition = pagePosition2;
        this.isFinished = isFinished2;
        this.isOpened = isOpened2;
    }

    public final int getBookId() {
        return this.bookId;
    }

    public final int getId() {
        return this.Id;
    }

    @Override
    public final String toString() {
        return "BookSyncTuple(bookId=" + this.bookId + ", Id=" + this.Id + ", pagePosition=" + this.pagePosition + ", isFinished=" + this.isFinished + ", isOpened=" + this.isOpened + ")";
    }

    /**
     * Starts from bookId and folds in the other fields with the multiply-by-31 step, with booleans
     * counted as 1 or 0. For example, bookId 2, Id 3, pagePosition 0.0 and both flags false hash
     * to 1936415.
     */
    @Override
    public final int hashCode() {
        int n = this.bookId;
        n = n * 31 + this.Id;
        n = n * 31 + Double.hashCode(this.pagePosition);
        n = n * 31 + (this.isFinished ? 1 : 0);
        return n * 31 + (this.isOpened ? 1 : 0);
    }

    /**
     * Uses Double.compare for pagePosition, so 0.0 and -0.0 are unequal, matching Double.hashCode
     * above.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof BookSyncTuple) {
            BookSyncTuple bookSyncTuple = (BookSyncTuple)object;
            if (this.bookId != bookSyncTuple.bookId) {
                return false;
            }
            if (this.Id != bookSyncTuple.Id) {
                return false;
            }
            if (Double.compare(this.pagePosition, bookSyncTuple.pagePosition) != 0) {
                return false;
            }
            if (this.isFinished != bookSyncTuple.isFinished) {
                return false;
            }
            return this.isOpened == bookSyncTuple.isOpened;
        }
        return false;
    }
}
