/*
 * Suspend lambda that maps a stored Bookmark to a list item. create stores the bookmark in a fresh
 * instance, invoke runs it at once with Unit, and invokeSuspend copies the bookmark's fields into
 * a new PageInformation and wraps it in a RecyclerItemWrapper.
 */
package app.repository;

import kotlin.ResultKt;
import com.alrevik.ekitapyurdu.data.model.Bookmark;
import app.contents.RecyclerItemWrapper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import yc.Intrinsics;
import app.reader.PageInformation;
import kotlin.Unit;

public final class BookmarkMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object bookmark;

    public BookmarkMapper(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BookmarkMapper bookmarkMapper = new BookmarkMapper(continuation);
        bookmarkMapper.bookmark = obj;
        return bookmarkMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookmarkMapper) create((Bookmark) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The Unit passed from invoke is never a failure, so this only throws when invokeSuspend
        // is resumed with a failed Result.
        ResultKt.throwOnFailure(obj);
        Bookmark bookmark = (Bookmark) this.bookmark;
        Intrinsics.p("<this>", bookmark);
        PageInformation pageInformation = new PageInformation();
        // A stored bookmark keeps its chapter and positions, not a page number or colour; its
        // chapter title is the title and its preview text the note.
        pageInformation.chapterIndex = bookmark.getChapterIndex();
        pageInformation.pagePosition = bookmark.getPagePositionInBook();
        pageInformation.title = bookmark.getChapterTitle();
        pageInformation.pagePositionInChapter = bookmark.getPagePositionInChapter();
        pageInformation.createDate = bookmark.getCreatedDate();
        // The cast narrows the book id to int, so only ids within int range keep their value.
        pageInformation.bookId = (int) bookmark.getBookId();
        pageInformation.note = bookmark.getDescription();
        // Fields not set above, such as pageNumber and color, keep whatever PageInformation starts
        // with.
        return new RecyclerItemWrapper(pageInformation, 0, 6);
    }
}
