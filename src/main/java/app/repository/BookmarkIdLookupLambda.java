/*
 * Suspend lambda that finds which pending bookmark of the owner matches a reader position. create
 * rebuilds the lambda with the same owner and position, invoke runs it at once with Unit.INSTANCE,
 * and invokeSuspend walks the owner's pendingBookmarks list.
 */
package app.repository;

import com.alrevik.ekitapyurdu.network.model.BookmarkResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.reader.PageInformation;

import java.util.ArrayList;

public final class BookmarkIdLookupLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final BookSyncRepository owner;

  /**
   * Fixed at construction; create passes it on unchanged.
   */
  public final PageInformation position;

  public BookmarkIdLookupLambda(BookSyncRepository bookSyncRepository, PageInformation pageInformation, Continuation paramContinuation) {
    super(2, paramContinuation);
    this.position = pageInformation;
    this.owner = bookSyncRepository;
  }

  @Override
  public final Continuation create(Object paramObject, Continuation paramContinuation) {
    // The first argument to create is ignored: the new lambda only carries over position and
    // owner.
    PageInformation pageInformation = this.position;
    return new BookmarkIdLookupLambda(this.owner, pageInformation, paramContinuation);
  }

  @Override
  public final Object invoke(Object paramObject, Object paramContinuation) {
    return ((BookmarkIdLookupLambda)create(paramObject, (Continuation)paramContinuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    // Rethrows if the resume value is a failed Result before any lookup happens.
    ResultKt.throwOnFailure(paramObject);
    PageInformation pageInformation = this.position;
    // Position within the chapter, on the same scale as the bookmark offsets it is compared
    // against.
    double d1 = pageInformation.pagePositionInChapter;
    // Window width is one page of the chapter: 4 pages give 0.25, so a bookmark at offset 0.5 matches
    // positions 0.375 to 0.625, both ends inclusive.
    double d2 = (double) 1.0F / pageInformation.numberOfPagesInChapter;
    // Returns the id of the first bookmark lying within half a step of the current offset, or -1.
    for (BookmarkResponse bookmarkResponse : (ArrayList<BookmarkResponse>) this.owner.pendingBookmarks) {
      // Windows of neighbouring bookmarks can overlap: with 4 pages, bookmarks at 0.5 and 0.6 both
      // cover 0.55, and the one earlier in the list wins.
      if (d1 >= bookmarkResponse.getOffset() - d2 / 2 && d1 <= d2 / 2.0F + bookmarkResponse.getOffset()) {
        // The id comes back boxed as a Long, since invokeSuspend returns Object.
        long id = bookmarkResponse.getId();
        return new Long(id);
      }
    }
    // Reached when the list is empty or no bookmark window contains the position.
    return new Long(-1L);
  }
}
