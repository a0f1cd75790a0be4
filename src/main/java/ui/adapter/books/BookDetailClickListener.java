/*
 * Supplies RecyclerView DiffUtil comparisons for many list types from one class, with the kind
 * fixed at construction deciding how both items are cast and compared. DiffUtil first asks
 * areItemsTheSame whether an old row and a new row are the same item, and asks areContentsTheSame
 * only for pairs that match, so each kind pairs an identity test with a fuller content test. The
 * helper methods switch on kind again, and their default branch serves the one remaining kind that
 * calls them.
 */
package ui.adapter.books;

import app.contents.RecyclerItemWrapper;
import app.reader.PageInformation;
import app.reader.SearchResult;
import app.reader.TrackInfo;

import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.network.model.BookContent;
import com.alrevik.ekitapyurdu.network.model.BookResponse;
import com.alrevik.ekitapyurdu.network.model.BookmarkResponse;
import com.alrevik.ekitapyurdu.network.model.BooksRelatedInfoItem;
import com.alrevik.ekitapyurdu.network.model.BooksRelatedInfoResponseModel;
import com.alrevik.ekitapyurdu.network.model.HighlightResponse;
import com.alrevik.ekitapyurdu.network.model.HomeBlock;
import com.alrevik.ekitapyurdu.network.model.HomeBlockData;

import yc.i_2;

/**
 * Kinds map to item types: 0 BookContent, 1 BooksRelatedInfoItem, 2 BooksRelatedInfoResponseModel,
 * 3 Book, 4, 5 and 10 BookResponse, 6 BookmarkResponse, 7 HighlightResponse, 8 HomeBlockData, 9
 * HomeBlock, 11 and 12 String, 13 and 14 RecyclerItemWrapper, and any other value SearchResult.
 * Items of another type throw ClassCastException at the cast.
 */
public final class BookDetailClickListener extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Object> {
    // Selects which item type this callback compares.
    public final int kind;

    public BookDetailClickListener(int kind) {
        this.kind = kind;
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame matched, and a false result makes
     * the adapter rebind that row. Kinds 0–3 and 6–9 return i_2.e applied to the two whole
     * objects, while kinds 4, 5 and 10–14 defer to helpers.
     */
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0:
                BookContent oldContent = (BookContent) oldItem;
                BookContent newContent = (BookContent) newItem;
                i_2.p("oldItem", oldContent);
                i_2.p("newItem", newContent);
                return i_2.e(oldContent, newContent);
            case 1:
                BooksRelatedInfoItem oldBook = (BooksRelatedInfoItem) oldItem;
                BooksRelatedInfoItem newBook = (BooksRelatedInfoItem) newItem;
                i_2.p("oldItem", oldBook);
                i_2.p("newItem", newBook);
                return i_2.e(oldBook, newBook);
            case 2:
                BooksRelatedInfoResponseModel oldBook2 = (BooksRelatedInfoResponseModel) oldItem;
                BooksRelatedInfoResponseModel newBook2 = (BooksRelatedInfoResponseModel) newItem;
                i_2.p("oldItem", oldBook2);
                i_2.p("newItem", newBook2);
                return i_2.e(oldBook2, newBook2);
            case 3:
                Book book = (Book) oldItem;
                Book currentBook = (Book) newItem;
                i_2.p("oldItem", book);
                i_2.p("newItem", currentBook);
                return i_2.e(book, currentBook);
            case 4:
                // For kinds 4 and 5 compareBookResponses returns false without comparing, so those
                // rows are never reported unchanged; kind 10 gets i_2.e on the whole responses.
                return compareBookResponses((BookResponse) oldItem, (BookResponse) newItem);
            case 5:
                return compareBookResponses((BookResponse) oldItem, (BookResponse) newItem);
            case 6:
                BookmarkResponse bookmark = (BookmarkResponse) oldItem;
                BookmarkResponse newBookmark = (BookmarkResponse) newItem;
                i_2.p("oldItem", bookmark);
                i_2.p("newItem", newBookmark);
                return i_2.e(bookmark, newBookmark);
            case 7:
                HighlightResponse highlight = (HighlightResponse) oldItem;
                HighlightResponse newHighlight = (HighlightResponse) newItem;
                i_2.p("oldItem", highlight);
                i_2.p("newItem", newHighlight);
                return i_2.e(highlight, newHighlight);
            case 8:
                HomeBlockData block = (HomeBlockData) oldItem;
                HomeBlockData currentBlock = (HomeBlockData) newItem;
                i_2.p("oldItem", block);
                i_2.p("newItem", currentBlock);
                return i_2.e(block, currentBlock);
            case 9:
                HomeBlock block2 = (HomeBlock) oldItem;
                HomeBlock newBlock = (HomeBlock) newItem;
                i_2.p("oldItem", block2);
                i_2.p("newItem", newBlock);
                return i_2.e(block2, newBlock);
            case 10:
                return compareBookResponses((BookResponse) oldItem, (BookResponse) newItem);
            case 11:
                return compareStringsForItems((String) oldItem, (String) newItem);
            case 12:
                return compareStringsForItems((String) oldItem, (String) newItem);
            case 13:
                // compareHighlightItems reads the wrapped item as PageInformation for kind 13 and
                // as TrackInfo for kind 14.
                return compareHighlightItems((RecyclerItemWrapper) oldItem, (RecyclerItemWrapper) newItem);
            case 14:
                return compareHighlightItems((RecyclerItemWrapper) oldItem, (RecyclerItemWrapper) newItem);
            // Any kind above 14, or a negative one, lands here and relies on SearchResult.equals.
            default:
                SearchResult oldItem2 = (SearchResult) oldItem;
                SearchResult newItem2 = (SearchResult) newItem;
                i_2.p("oldItem", oldItem2);
                i_2.p("newItem", newItem2);
                return oldItem2.equals(newItem2);
        }
    }

    /**
     * Decides whether two objects are the same row, mostly by an id: through i_2.e on the ids for
     * kinds 0 and 8, and with == on the getter results for kinds 1, 2, 3, 6, 7 and 9. A true
     * result lets DiffUtil keep the row and go on to areContentsTheSame; false turns the pair into
     * a removal plus an insertion.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0:
                BookContent bookContent = (BookContent) oldItem;
                BookContent bookContent2 = (BookContent) newItem;
                i_2.p("oldItem", bookContent);
                i_2.p("newItem", bookContent2);
                return i_2.e(bookContent.getId(), bookContent2.getId());
            case 1:
                BooksRelatedInfoItem relatedItem = (BooksRelatedInfoItem) oldItem;
                BooksRelatedInfoItem isRelated = (BooksRelatedInfoItem) newItem;
                i_2.p("oldItem", relatedItem);
                i_2.p("newItem", isRelated);
                return relatedItem.getBookId() == isRelated.getBookId();
            case 2:
                BooksRelatedInfoResponseModel responseModel = (BooksRelatedInfoResponseModel) oldItem;
                BooksRelatedInfoResponseModel other = (BooksRelatedInfoResponseModel) newItem;
                i_2.p("oldItem", responseModel);
                i_2.p("newItem", other);
                return responseModel.getId() == other.getId();
            case 3:
                Book oldBook = (Book) oldItem;
                Book newBook = (Book) newItem;
                i_2.p("oldItem", oldBook);
                i_2.p("newItem", newBook);
                return oldBook.getBookId() == newBook.getBookId();
            case 4:
                // Kinds 4 and 5 never match here, so every BookResponse change shows as a removal
                // plus an insertion; kind 10 matches on getId2().
                return compareBookContents((BookResponse) oldItem, (BookResponse) newItem);
            case 5:
                return compareBookContents((BookResponse) oldItem, (BookResponse) newItem);
            case 6:
                BookmarkResponse bookmark = (BookmarkResponse) oldItem;
                BookmarkResponse newBookmark = (BookmarkResponse) newItem;
                i_2.p("oldItem", bookmark);
                i_2.p("newItem", newBookmark);
                return bookmark.getId() == newBookmark.getId();
            case 7:
                HighlightResponse highlight = (HighlightResponse) oldItem;
                HighlightResponse highlight2 = (HighlightResponse) newItem;
                i_2.p("oldItem", highlight);
                i_2.p("newItem", highlight2);
                return highlight.getId() == highlight2.getId();
            case 8:
                HomeBlockData homeBlock = (HomeBlockData) oldItem;
                HomeBlockData homeBlock2 = (HomeBlockData) newItem;
                i_2.p("oldItem", homeBlock);
                i_2.p("newItem", homeBlock2);
                return i_2.e(homeBlock.getId(), homeBlock2.getId());
            case 9:
                HomeBlock block2 = (HomeBlock) oldItem;
                HomeBlock block3 = (HomeBlock) newItem;
                i_2.p("oldItem", block2);
                i_2.p("newItem", block3);
                return block2.getId() == block3.getId();
            case 10:
                return compareBookContents((BookResponse) oldItem, (BookResponse) newItem);
            case 11:
                // Kinds 11 and 12 compare the strings themselves, so identity and contents give
                // the same answer for them.
                return compareStringContents((String) oldItem, (String) newItem);
            case 12:
                return compareStringContents((String) oldItem, (String) newItem);
            case 13:
                // For kind 13 entries match on bookId alone, and for kind 14 on width, depth and
                // type.
                return compareHighlightContents((RecyclerItemWrapper) oldItem, (RecyclerItemWrapper) newItem);
            case 14:
                return compareHighlightContents((RecyclerItemWrapper) oldItem, (RecyclerItemWrapper) newItem);
            default:
                SearchResult oldResult2 = (SearchResult) oldItem;
                SearchResult newResult2 = (SearchResult) newItem;
                i_2.p("oldItem", oldResult2);
                i_2.p("newItem", newResult2);
                // A search result is identified by its start and end offsets, so two hits over the
                // same span count as one item.
                return oldResult2.startOffset == newResult2.startOffset && oldResult2.endOffset == newResult2.endOffset;
        }
    }

    /**
     * Content check for the BookResponse kinds, reached from areContentsTheSame with kind 4, 5 or
     * 10. Kinds 4 and 5 return false without comparing; the default branch, taken by kind 10,
     * applies i_2.e to the two responses.
     */
    public final boolean compareBookResponses(BookResponse oldResponse, BookResponse newResponse) {
        switch (kind) {
            case 4:
                i_2.p("oldItem", oldResponse);
                i_2.p("newItem", newResponse);
                return false;
            case 5:
                i_2.p("oldItem", oldResponse);
                i_2.p("newItem", newResponse);
                return false;
            default:
                i_2.p("oldItem", oldResponse);
                i_2.p("newItem", newResponse);
                return i_2.e(oldResponse, newResponse);
        }
    }

    /**
     * Content check for kinds 11 and 12; both branches make the same i_2.e call on the two
     * strings, so the two kinds behave alike.
     */
    public final boolean compareStringsForItems(String oldString, String newString) {
        switch (kind) {
            case 11:
                i_2.p("oldItem", oldString);
                i_2.p("newItem", newString);
                return i_2.e(oldString, newString);
            default:
                i_2.p("oldItem", oldString);
                i_2.p("newItem", newString);
                return i_2.e(oldString, newString);
        }
    }

    /**
     * Content check for wrapped reader items. Kind 13 counts two PageInformation entries as
     * unchanged when bookId and pageIndex are equal and i_2.e holds on title; other kinds read a
     * TrackInfo and need every listed field plus the wrapper's isDeleted flag to agree, so
     * toggling isDeleted alone triggers a rebind.
     */
    public final boolean compareHighlightItems(RecyclerItemWrapper oldHighlight, RecyclerItemWrapper newHighlight) {
        PageInformation currentPageInfo;
        PageInformation oldPageInfo;
        TrackInfo oldTrackInfo2;
        TrackInfo newTrackInfo2;
        switch (kind) {
            case 13:
                i_2.p("oldItem", oldHighlight);
                i_2.p("newItem", newHighlight);
                oldPageInfo = (PageInformation) oldHighlight.item;
                currentPageInfo = (PageInformation) newHighlight.item;
                return oldPageInfo.bookId == currentPageInfo.bookId && oldPageInfo.pageIndex == currentPageInfo.pageIndex && i_2.e(oldPageInfo.title, currentPageInfo.title);
            default:
                i_2.p("oldItem", oldHighlight);
                i_2.p("newItem", newHighlight);
                oldTrackInfo2 = (TrackInfo) oldHighlight.item;
                newTrackInfo2 = (TrackInfo) newHighlight.item;
                return oldTrackInfo2.width == newTrackInfo2.width && oldTrackInfo2.enabled == newTrackInfo2.enabled && oldTrackInfo2.active == newTrackInfo2.active && oldTrackInfo2.visible == newTrackInfo2.visible && i_2.e(oldTrackInfo2.type, newTrackInfo2.type) && oldTrackInfo2.height == newTrackInfo2.height && oldTrackInfo2.startLine == newTrackInfo2.startLine && oldTrackInfo2.endLine == newTrackInfo2.endLine && oldTrackInfo2.startColumn == newTrackInfo2.startColumn && oldTrackInfo2.endColumn == newTrackInfo2.endColumn && oldTrackInfo2.id == newTrackInfo2.id && oldTrackInfo2.depth == newTrackInfo2.depth && oldTrackInfo2.index == newTrackInfo2.index && oldTrackInfo2.scale == newTrackInfo2.scale && oldTrackInfo2.ratio == newTrackInfo2.ratio && i_2.e(oldTrackInfo2.name, newTrackInfo2.name) && oldTrackInfo2.id == newTrackInfo2.id && i_2.e(oldTrackInfo2.label, newTrackInfo2.label) && oldHighlight.isDeleted == newHighlight.isDeleted;
        }
    }

    /**
     * Identity check for the BookResponse kinds, reached from areItemsTheSame. Kinds 4 and 5
     * answer false; kind 10 falls to the default and matches on getId2() through i_2.e.
     */
    public final boolean compareBookContents(BookResponse oldItem, BookResponse newItem) {
        switch (kind) {
            case 4:
                i_2.p("oldItem", oldItem);
                i_2.p("newItem", newItem);
                return false;
            case 5:
                i_2.p("oldItem", oldItem);
                i_2.p("newItem", newItem);
                return false;
            default:
                i_2.p("oldItem", oldItem);
                i_2.p("newItem", newItem);
                return i_2.e(oldItem.getId2(), newItem.getId2());
        }
    }

    /**
     * Identity check for kinds 11 and 12; like compareStringsForItems, both branches run the same
     * i_2.e call on the two strings.
     */
    public final boolean compareStringContents(String oldContent, String newContent) {
        switch (kind) {
            case 11:
                i_2.p("oldItem", oldContent);
                i_2.p("newItem", newContent);
                return i_2.e(oldContent, newContent);
            default:
                i_2.p("oldItem", oldContent);
                i_2.p("newItem", newContent);
                return i_2.e(oldContent, newContent);
        }
    }

    /**
     * Identity check for wrapped reader items: a PageInformation (kind 13) is keyed by bookId
     * alone and a TrackInfo by width, depth and type; other field changes are left to
     * compareHighlightItems.
     */
    public final boolean compareHighlightContents(RecyclerItemWrapper oldWrapper, RecyclerItemWrapper newWrapper) {
        switch (kind) {
            case 13:
                i_2.p("oldItem", oldWrapper);
                i_2.p("newItem", newWrapper);
                // E.g. entries for bookId 7 at pages 3 and 5 count as the same row here, and
                // compareHighlightItems then reports changed contents because pageIndex differs.
                int pageInfoA = ((PageInformation) oldWrapper.item).bookId;
                int pageInfoB = ((PageInformation) newWrapper.item).bookId;
                return pageInfoA == pageInfoB;
            default:
                i_2.p("oldItem", oldWrapper);
                i_2.p("newItem", newWrapper);
                TrackInfo oldTrackInfo = (TrackInfo) oldWrapper.item;
                TrackInfo newTrackInfo = (TrackInfo) newWrapper.item;
                return oldTrackInfo.width == newTrackInfo.width && oldTrackInfo.depth == newTrackInfo.depth
                        && i_2.e(oldTrackInfo.type, newTrackInfo.type);
        }
    }
}
