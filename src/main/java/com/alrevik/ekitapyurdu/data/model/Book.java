/*
 * Holds the data of one book: descriptive strings, file and cover URLs, three ids, reading
 * progress, layout and writing-direction flags and a sync status, with value equality and hashing
 * over all 28 fields. One constructor stores every value as given, and a second fills several from
 * a bit mask of defaults. copy builds a new Book that differs only in the finished, opened and
 * position values. resetPosition changes position in place, which also changes what equals and
 * hashCode return.
 */
package com.alrevik.ekitapyurdu.data.model;

import yc.i_2;

public final class Book {
    /**
     * This int is the last constructor argument even though it is the first field. It is separate
     * from the String bookId2 and the nullable Integer bookServerId, and all three take part in
     * equals and hashCode.
     */
    private final int bookId;
    private final String title;
    private final String author;
    private final String publisher;
    private final String subject;
    private final String type;
    private final String date;
    private final String language;
    private final String fileName;
    private final String url;
    private final String coverUrl;
    private final String bookId2;
    private final Integer bookServerId;
    /**
     * isRead, lastReadDate, position and isDownloaded are not final, but among the methods here
     * only resetPosition writes one of them after construction.
     */
    private boolean isRead;
    private final boolean isFinished;
    private final boolean isOpened;
    /**
     * Along with syncStatus, this string is hashed without a null check, unlike the other strings,
     * so both must be non-null for hashCode to succeed.
     */
    private String lastReadDate;
    private double position;
    private final boolean isFixedLayout;
    private final boolean isGlobalPagination;
    private boolean isDownloaded;
    private final int fileSize;
    private final int customOrder;
    private final boolean isRTL;
    private final boolean isVerticalWriting;
    private final int spread;
    private final int orientation;
    private final String syncStatus;

    /**
     * Stores every argument unchanged, in the same order that toString, hashCode and equals later
     * read the fields; bookId is taken last here.
     */
    public Book(String title, String author, String publisher, String subject, String type, String date,
            String language, String fileName, String url, String coverUrl, String bookId2, Integer bookServerId,
            boolean isRead, boolean isFinished, boolean isOpened, String lastReadDate, double position,
            boolean isFixedLayout, boolean isGlobalPagination, boolean isDownloaded, int fileSize, int customOrder,
            boolean isRTL, boolean isVerticalWriting, int spread, int orientation, String syncStatus, int bookId) {
        // Only these two strings go through i_2.p, and they are the same two that hashCode
        // dereferences without a null check.
        i_2.p("lastReadDate", lastReadDate);
        i_2.p("syncStatus", syncStatus);
        this.title = title;
        this.author = author;
        this.publisher = publisher;
        this.subject = subject;
        this.type = type;
        this.date = date;
        this.language = language;
        this.fileName = fileName;
        this.url = url;
        this.coverUrl = coverUrl;
        this.bookId2 = bookId2;
        this.bookServerId = bookServerId;
        this.isRead = isRead;
        this.isFinished = isFinished;
        this.isOpened = isOpened;
        this.lastReadDate = lastReadDate;
        this.position = position;
        this.isFixedLayout = isFixedLayout;
        this.isGlobalPagination = isGlobalPagination;
        this.isDownloaded = isDownloaded;
        this.fileSize = fileSize;
        this.customOrder = customOrder;
        this.isRTL = isRTL;
        this.isVerticalWriting = isVerticalWriting;
        this.spread = spread;
        this.orientation = orientation;
        this.syncStatus = syncStatus;
        this.bookId = bookId;
    }

    // Each set bit of defaults replaces the matching argument with its default value.
    public Book(String title, String author, String publisher, String subject, String type, String date,
            String language, String fileName, String url, String coverUrl, String bookId2, Integer bookServerId,
            boolean isRead, boolean isFinished, double position, boolean isDownloaded, boolean isRTL,
            int orientation, int bookId, int defaults) {
        // Parameters with no bit are fixed: isOpened, isFixedLayout, isGlobalPagination,
        // customOrder, isVerticalWriting and spread are always false or 0. fileSize is -1 when bit
        // 0x100000 is set and 0 otherwise. lastReadDate and syncStatus are always "", whether or
        // not their bits are set. For example, defaults = 0x11000 gives isRead false and position 0.0, and
        // keeps the other arguments as passed.
        this(title, author, publisher, subject, type, date, language, fileName, url, coverUrl, bookId2, bookServerId,
                (defaults & 0x1000) != 0 ? false : isRead, (defaults & 0x2000) != 0 ? false : isFinished, false,
                "", (0x10000 & defaults) != 0 ? 0.0 : position, false, false,
                (0x80000 & defaults) != 0 ? false : isDownloaded, (0x100000 & defaults) != 0 ? -1 : 0, 0,
                (0x400000 & defaults) != 0 ? false : isRTL, false, 0, (0x2000000 & defaults) != 0 ? 0 : orientation,
                "", (defaults & 0x8000000) != 0 ? 0 : bookId);
    }

    /**
     * Static; returns a new Book with every field of book except isFinished, isOpened and
     * position, which come from finished, opened and pagePosition, and leaves book itself
     * unchanged. For example, copy(b, true, false, 42.0) gives a Book equal to b apart from
     * isFinished true, isOpened false and position 42.0, with the same bookId.
     */
    public static Book copy(Book book, boolean finished, boolean opened, double pagePosition) {
        String title = book.title;
        String author = book.author;
        String publisher = book.publisher;
        String subject = book.subject;
        String type = book.type;
        String date = book.date;
        String language = book.language;
        String fileName = book.fileName;
        String url = book.url;
        String coverUrl = book.coverUrl;
        String bookId2 = book.bookId2;
        Integer bookServerId = book.bookServerId;
        boolean isRead = book.isRead;
        String lastReadDate = book.lastReadDate;
        boolean isFixedLayout = book.isFixedLayout;
        boolean isGlobalPagination = book.isGlobalPagination;
        boolean isDownloaded = book.isDownloaded;
        int fileSize = book.fileSize;
        int customOrder = book.customOrder;
        boolean isRTL = book.isRTL;
        boolean isVerticalWriting = book.isVerticalWriting;
        int spread = book.spread;
        int orientation = book.orientation;
        String syncStatus = book.syncStatus;
        int bookId = book.bookId;
        // Repeats the constructor's two checks on the copied strings before the new Book is built.
        i_2.p("lastReadDate", lastReadDate);
        i_2.p("syncStatus", syncStatus);
        return new Book(title, author, publisher, subject, type, date, language, fileName, url, coverUrl, bookId2,
                bookServerId, isRead, finished, opened, lastReadDate, pagePosition, isFixedLayout, isGlobalPagination,
                isDownloaded, fileSize, customOrder, isRTL, isVerticalWriting, spread, orientation, syncStatus, bookId);
    }

    public final boolean isRead() {
        return this.isRead;
    }

    public final boolean isFinished() {
        return this.isFinished;
    }

    public final boolean isOpened() {
        return this.isOpened;
    }

    public final String getLastReadDate() {
        return this.lastReadDate;
    }

    public final double getPosition() {
        return this.position;
    }

    /**
     * Sets position to 0.0 in place. Because equals and hashCode read position, a Book reset while
     * held in a HashSet or used as a HashMap key may no longer be found there.
     */
    public final void resetPosition() {
        this.position = 0.0;
    }

    public final boolean isFixedLayout() {
        return this.isFixedLayout;
    }

    public final boolean isGlobalPagination() {
        return this.isGlobalPagination;
    }

    public final boolean isDownloaded() {
        return this.isDownloaded;
    }

    public final boolean isRTL() {
        return this.isRTL;
    }

    public final boolean isVerticalWriting() {
        return this.isVerticalWriting;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getPublisher() {
        return this.publisher;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getType() {
        return this.type;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getBookId2() {
        return this.bookId2;
    }

    /**
     * May return null; equals and hashCode both handle a null value for this field.
     */
    public final Integer getBookServerId() {
        return this.bookServerId;
    }

    public final int getFileSize() {
        return this.fileSize;
    }

    public final int getCustomOrder() {
        return this.customOrder;
    }

    public final int getSpread() {
        return this.spread;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final String getSyncStatus() {
        return this.syncStatus;
    }

    public final int getBookId() {
        return this.bookId;
    }

    /**
     * Lists all 28 fields in constructor parameter order, with null values printed as null.
     */
    @Override
    public final String toString() {
        return "Book(title=" + this.title + ", author=" + this.author + ", publisher=" + this.publisher + ", subject=" + this.subject + ", type=" + this.type + ", date=" + this.date + ", language=" + this.language + ", fileName=" + this.fileName + ", url=" + this.url + ", coverUrl=" + this.coverUrl + ", bookId2=" + this.bookId2 + ", bookServerId=" + this.bookServerId + ", isRead=" + this.isRead + ", isFinished=" + this.isFinished + ", isOpened=" + this.isOpened + ", lastReadDate=" + this.lastReadDate + ", position=" + this.position + ", isFixedLayout=" + this.isFixedLayout + ", isGlobalPagination=" + this.isGlobalPagination + ", isDownloaded=" + this.isDownloaded + ", fileSize=" + this.fileSize + ", customOrder=" + this.customOrder + ", isRTL=" + this.isRTL + ", isVerticalWriting=" + this.isVerticalWriting + ", spread=" + this.spread + ", orientation=" + this.orientation + ", syncStatus=" + this.syncStatus + ", bookId=" + this.bookId + ")";
    }

    /**
     * Folds the fields in constructor parameter order with the usual multiply-by-31 step. Null
     * strings and a null Integer add 0, booleans add 1 or 0, and int fields add their own value.
     * Two Books that differ only in bookId, say 5 and 6, get hashes exactly 1 apart, since bookId
     * is the last term added.
     */
    @Override
    public final int hashCode() {
        int n = this.title == null ? 0 : this.title.hashCode();
        n = n * 31 + (this.author == null ? 0 : this.author.hashCode());
        n = n * 31 + (this.publisher == null ? 0 : this.publisher.hashCode());
        n = n * 31 + (this.subject == null ? 0 : this.subject.hashCode());
        n = n * 31 + (this.type == null ? 0 : this.type.hashCode());
        n = n * 31 + (this.date == null ? 0 : this.date.hashCode());
        n = n * 31 + (this.language == null ? 0 : this.language.hashCode());
        n = n * 31 + (this.fileName == null ? 0 : this.fileName.hashCode());
        n = n * 31 + (this.url == null ? 0 : this.url.hashCode());
        n = n * 31 + (this.coverUrl == null ? 0 : this.coverUrl.hashCode());
        n = n * 31 + (this.bookId2 == null ? 0 : this.bookId2.hashCode());
        n = n * 31 + (this.bookServerId == null ? 0 : this.bookServerId.hashCode());
        n = n * 31 + (this.isRead ? 1 : 0);
        n = n * 31 + (this.isFinished ? 1 : 0);
        n = n * 31 + (this.isOpened ? 1 : 0);
        // There is no null check here or for syncStatus below, so a Book holding null in either
        // makes hashCode throw NullPointerException.
        n = n * 31 + this.lastReadDate.hashCode();
        // Double.hashCode mixes the 64-bit pattern of position, so 0.0 and -0.0 hash differently.
        n = n * 31 + Double.hashCode(this.position);
        n = n * 31 + (this.isFixedLayout ? 1 : 0);
        n = n * 31 + (this.isGlobalPagination ? 1 : 0);
        n = n * 31 + (this.isDownloaded ? 1 : 0);
        n = n * 31 + Integer.hashCode(this.fileSize);
        n = n * 31 + Integer.hashCode(this.customOrder);
        n = n * 31 + (this.isRTL ? 1 : 0);
        n = n * 31 + (this.isVerticalWriting ? 1 : 0);
        n = n * 31 + Integer.hashCode(this.spread);
        n = n * 31 + Integer.hashCode(this.orientation);
        n = n * 31 + this.syncStatus.hashCode();
        return n * 31 + Integer.hashCode(this.bookId);
    }

    /**
     * Returns false at the first field that differs, checking in the same order as hashCode; any
     * object that is not a Book, including null, is unequal.
     */
    @Override
    public final boolean equals(Object object) {
        // The identity check lets a Book equal itself without walking all 28 fields.
        if (this == object) {
            return true;
        }
        if (!(object instanceof Book)) {
            return false;
        }
        Book book = (Book)object;
        if (!i_2.e(this.title, book.title)) {
            return false;
        }
        if (!i_2.e(this.author, book.author)) {
            return false;
        }
        if (!i_2.e(this.publisher, book.publisher)) {
            return false;
        }
        if (!i_2.e(this.subject, book.subject)) {
            return false;
        }
        if (!i_2.e(this.type, book.type)) {
            return false;
        }
        if (!i_2.e(this.date, book.date)) {
            return false;
        }
        if (!i_2.e(this.language, book.language)) {
            return false;
        }
        if (!i_2.e(this.fileName, book.fileName)) {
            return false;
        }
        if (!i_2.e(this.url, book.url)) {
            return false;
        }
        if (!i_2.e(this.coverUrl, book.coverUrl)) {
            return false;
        }
        if (!i_2.e(this.bookId2, book.bookId2)) {
            return false;
        }
        if (!i_2.e(this.bookServerId, book.bookServerId)) {
            return false;
        }
        if (this.isRead != book.isRead) {
            return false;
        }
        if (this.isFinished != book.isFinished) {
            return false;
        }
        if (this.isOpened != book.isOpened) {
            return false;
        }
        if (!i_2.e(this.lastReadDate, book.lastReadDate)) {
            return false;
        }
        // Double.compare treats 0.0 and -0.0 as different and NaN as equal to itself, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.position, book.position) != 0) {
            return false;
        }
        if (this.isFixedLayout != book.isFixedLayout) {
            return false;
        }
        if (this.isGlobalPagination != book.isGlobalPagination) {
            return false;
        }
        if (this.isDownloaded != book.isDownloaded) {
            return false;
        }
        if (this.fileSize != book.fileSize) {
            return false;
        }
        if (this.customOrder != book.customOrder) {
            return false;
        }
        if (this.isRTL != book.isRTL) {
            return false;
        }
        if (this.isVerticalWriting != book.isVerticalWriting) {
            return false;
        }
        if (this.spread != book.spread) {
            return false;
        }
        if (this.orientation != book.orientation) {
            return false;
        }
        if (!i_2.e(this.syncStatus, book.syncStatus)) {
            return false;
        }
        // bookId is compared last, so two Books that differ only there pass every earlier check.
        return this.bookId == book.bookId;
    }
}
