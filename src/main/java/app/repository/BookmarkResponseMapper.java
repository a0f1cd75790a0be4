/*
 * Suspend lambda that maps a server BookmarkResponse to a list item. invoke creates a new instance
 * holding the response and runs invokeSuspend with Unit, which copies the response fields into a
 * new PageInformation wrapped in a RecyclerItemWrapper.
 */
package app.repository;

import kotlin.ResultKt;
import com.alrevik.ekitapyurdu.network.model.BookmarkResponse;
import app.contents.RecyclerItemWrapper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import yc.Intrinsics;
import app.reader.PageInformation;
import kotlin.Unit;

public final class BookmarkResponseMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object bookmarkResponse;

    public BookmarkResponseMapper(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BookmarkResponseMapper bookmarkResponseMapper = new BookmarkResponseMapper(continuation);
        bookmarkResponseMapper.bookmarkResponse = obj;
        return bookmarkResponseMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookmarkResponseMapper) create((BookmarkResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws only if resumed with a failed Result; the Unit from invoke goes through.
        ResultKt.throwOnFailure(obj);
        BookmarkResponse bookmarkResponse = (BookmarkResponse) this.bookmarkResponse;
        Intrinsics.p("<this>", bookmarkResponse);
        PageInformation pageInformation = new PageInformation();
        // Unlike the stored-bookmark mapping, this fills pageNumber and color, and leaves
        // chapterIndex and pagePositionInChapter unset.
        pageInformation.pageNumber = bookmarkResponse.getPageNumber();
        pageInformation.pagePosition = bookmarkResponse.getPagePosition();
        pageInformation.title = bookmarkResponse.getTitle();
        pageInformation.color = bookmarkResponse.getColor();
        pageInformation.createDate = bookmarkResponse.getCreateDate();
        pageInformation.note = bookmarkResponse.getNote();
        // The book id is assigned without a cast, as the response already yields a value that fits
        // the field.
        pageInformation.bookId = bookmarkResponse.getBookId();
        bookmarkResponse.getExtra().toString();
        // The same wrapper construction as the stored-bookmark mapping, so both sources end up as
        // the same kind of list item.
        return new RecyclerItemWrapper(pageInformation, 0, 6);
    }
}
