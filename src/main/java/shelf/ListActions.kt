/*
 * Each action class wraps a suspend lambda that captures the view model and its arguments.
 * ShelfAction.invoke runs that lambda as the body of the launched coroutine and ignores the scope
 * argument. sendTo always sends LoadingResult before the repository's result, so a collector sees
 * loading first. Two actions skip sendTo: LoadFavoritesAction posts straight to listsState, and
 * RemoveBookAction sends nothing at all. A null bookServerId reaches deleteBookFiles as 0.
 */
package shelf

import app.contents.RecyclerItemWrapper
import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * The bookshelf's list and started-book actions, each a coroutine block that the Java callers launch
 * in the view model's scope (`launch(viewModelScope, null, 0, Action(model, …, null), 3)`; the last
 * argument, the completion, is unused). Each sends LoadingResult and then the repository's result to
 * the state its screen collects.
 */
abstract class ShelfAction(private val body: suspend () -> Unit) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * startCoroutineUninterceptedOrReturn runs body on the calling thread until its first
     * suspension, then returns COROUTINE_SUSPENDED, or else returns the finished result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(completion)
}

/**
 * The cast is unchecked: erased generics let any value be sent, whatever the channel was declared
 * to carry.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun BookShelfViewModel.sendTo(state: Channel<*>, result: suspend () -> Any?) {
    val channel = state as Channel<Any?>
    // Loading goes out before the repository call starts; send suspends while the channel cannot
    // take it.
    channel.send(LoadingResult.instance)
    // result() starts only after the loading send completes; if it throws, no result is sent and
    // the exception ends the coroutine.
    channel.send(result())
}

/** Creates the favourite list [name] (book/createfavoritelist) into firstState. */
class CreateListAction(model: BookShelfViewModel, name: String, completion: Continuation<*>?) :
    ShelfAction({ model.sendTo(model.firstState) { model.repository.getUserByName(name) } })

/** Renames the wrapped list to its newName (book/updatefavoritelists) into secondState. */
class UpdateListAction(model: BookShelfViewModel, item: RecyclerItemWrapper<*>, completion: Continuation<*>?) :
    ShelfAction({ model.sendTo(model.secondState) { model.repository.syncFavoriteList(item) } })

/** Deletes the wrapped list (book/deletefavoritelist) into thirdState. */
class RemoveListAction(model: BookShelfViewModel, item: RecyclerItemWrapper<*>, completion: Continuation<*>?) :
    ShelfAction({ model.sendTo(model.thirdState) { model.repository.updateFavoriteFlag(item) } })

/** Loads the user's favourite lists with their books (book/getbookfavoritelists) into listsState. */
class LoadFavoritesAction(model: BookShelfViewModel, completion: Continuation<*>?) :
    ShelfAction({ model.listsState.postValue(model.repository.fetchUserData()) })

/** Sets the started (open) flag of book [bookId] (book/updatebookopenstatus) into startedState. */
class DeleteListAction(model: BookShelfViewModel, bookId: Int, isOpen: Boolean, completion: Continuation<*>?) :
    ShelfAction({ model.sendTo(model.startedState) { model.repository.updateFlag(bookId, isOpen) } })

/** Deletes a downloaded book's row and files and tells the server it is no longer downloaded. */
class RemoveBookAction(model: BookShelfViewModel, book: Book, completion: Continuation<*>?) :
    ShelfAction({ model.repository.deleteBookFiles(book.fileName, book.bookId, book.bookServerId ?: 0) })
