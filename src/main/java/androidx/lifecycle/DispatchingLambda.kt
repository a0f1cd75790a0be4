/*
 * One class stands in for many single-argument callbacks, choosing behaviour by the kind integer
 * and casting target and extra to whatever that kind expects. invoke sends kinds 5, 10, 11, 12 and
 * unknown kinds to handleCompletion as a Throwable, and kinds 6 and 7 to handleResult as an
 * ApiResult; kinds 0, 1, 8 and 9 run inline. Building an instance whose target or extra does not
 * match its kind throws ClassCastException when it is called. Only kind 8 returns something other
 * than Unit.
 */
package androidx.lifecycle

import android.os.CancellationSignal
import android.view.View
import android.widget.RatingBar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.ui.binding.BookDetailBinding
import app.ui.binding.SettingsBinding
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.alrevik.ekitapyurdu.ui.main.MainActivity
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment
import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel
import com.alrevik.ekitapyurdu.ui.main.settings.SettingsFragment
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.reader.PageInformation
import app.remote.ApiResult
import app.remote.ErrorResult
import app.remote.LoadingResult
import app.remote.SuccessResult
import app.goal.copy

@Suppress("UNCHECKED_CAST")
class DispatchingLambda(val target: Any?, val kind: Int, val extra: Any?) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * The cause is never read: each kind does its cleanup whether the work completed normally or
     * failed.
     */
    fun handleCompletion(cause: Throwable?) {
        when (kind) {
            5 -> {
                val signal = target as CancellationSignal
                signal.cancel()
                (extra as Job).cancel(null)
            }
            10 -> {
                val viewModel = target as ReaderActivityViewModel
                val pageInformation = extra as PageInformation
                viewModel.viewModelScope.launch { reader.tasks.refreshReaderData(viewModel, pageInformation) }
            }
            11 -> (target as android.os.Handler).removeCallbacks(extra as Runnable)
            // Kind 12 and every unknown kind unlock the Mutex with extra as the owner token, and
            // Mutex.unlock throws IllegalStateException if the mutex is not locked by that owner.
            12 -> (target as kotlinx.coroutines.sync.Mutex).unlock(extra)
            else -> (target as kotlinx.coroutines.sync.Mutex).unlock(extra)
        }
    }

    /**
     * Kind 6 drives the version dialog from the loading, success and error states. Every other
     * kind treats target as the book detail binding and updates its rating.
     */
    fun handleResult(result: ApiResult<*>) {
        when (kind) {
            6 -> {
                val mainActivity = target as MainActivity
                if (result is LoadingResult) {
                    mainActivity.versionDialog?.show()
                } else if (result is SuccessResult<*>) {
                    mainActivity.versionDialog?.dismiss()
                    // The deep link in extra is read only on success, so the dialog is dismissed
                    // before navigating.
                    val deepLink = extra as String
                    mainActivity.navigateToBookDetail(deepLink)
                } else if (result is ErrorResult) {
                    mainActivity.versionDialog?.dismiss()
                }
            }
            else -> {
                if (result is SuccessResult<*>) {
                    val binding = target as BookDetailBinding
                    val ratingBar: RatingBar = binding.detailBookRate
                    ratingBar.rating = (result.value as Number).toFloat()
                    val rating = result.value
                    // DecimalFormat "#.#" with English symbols always uses a dot and drops a zero
                    // fraction. For example, 3.47 gives "3.5/5", 4.0 gives "4/5", and 0 shows
                    // "-/5".
                    val rateText = if ((rating as Number).toFloat() != 0.0f) {
                        DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH)).format(rating) + "/5"
                    } else {
                        "-/5"
                    }
                    binding.detailBookRateText.text = rateText
                    val fragment = extra as BookDetailFragment
                    val viewModel: BookDetailViewModel = fragment.viewModel
                    val bookId = fragment.bookId
                    val bookResponse: BookResponse? = fragment.book
                    // With no book loaded or no author id, 0 is passed as the related id.
                    val relatedId = bookResponse?.authorId ?: 0
                    viewModel.viewModelScope.launch { app.datatasks.loadBookDetailPage(viewModel, bookId, relatedId) }
                } else if (result is ErrorResult) {
                    (target as BookDetailBinding).detailBookRate.visibility = View.GONE
                } else if (result is LoadingResult) {
                    (target as BookDetailBinding).detailBookRate.visibility = View.GONE
                }
            }
        }
    }

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val mediatorLiveData = target as MediatorLiveData<Any?>
                val oldVal: Any? = mediatorLiveData.value
                val refToFirstEmitObserver = extra as Ref.BooleanRef
                // While the flag is set, any value is accepted and the flag is cleared. After
                // that, a value is set only if it differs from the current one, so current "a"
                // with new "a", or null with null, is skipped.
                if (refToFirstEmitObserver.element || (oldVal == null && value != null) || (oldVal != null && oldVal != value)) {
                    refToFirstEmitObserver.element = false
                    mediatorLiveData.value = value
                }
            }
            1 -> {
                val navOptionsBuilder = value as NavOptionsBuilder
                navOptionsBuilder.anim { l1_2.z(this) }

                val destination = target as NavDestination
                // Elements of generateSequence are never null. If currentDestination is null,
                // nothing matches, so popUpToSelf is true whenever destination is a NavGraph.
                val popUpToSelf = destination is NavGraph &&
                    generateSequence(destination, l1_2.B).none {
                        it == (extra as NavController).currentDestination?.parent
                    }

                // Default to popping up to the graph's startDestination
                if (popUpToSelf) {
                    // The pop target is always the start destination of the controller's whole
                    // graph. inclusive is read from a fresh PopUpToBuilder after l1_2.A has been
                    // applied to it.
                    val startDestinationId = (extra as NavController).graph.findStartDestination().id
                    val popUpToBuilder = PopUpToBuilder()
                    l1_2.A.invoke(popUpToBuilder)
                    navOptionsBuilder.popUpTo(startDestinationId) { inclusive = popUpToBuilder.inclusive }
                }
            }
            5 -> handleCompletion(value as Throwable?)
            6 -> handleResult(value as ApiResult<*>)
            7 -> handleResult(value as ApiResult<*>)
            8 -> {
                // Kind 8 returns a modified copy of the state instead of setting it, so the caller
                // must use the return value.
                return (target as GoalViewModel).state.copy(
                    actionType = 4,
                    yearList = extra as ArrayList<String>
                )
            }
            9 -> {
                val count = value as String
                val binding = target as SettingsBinding
                val fragment = extra as SettingsFragment
                // count is compared as text: "0" hides the delete option and shows "-", while any
                // other string such as "3" shows the delete option and the count.
                val text = if (count != "0") {
                    binding.textDeleteAllBooks.visibility = View.VISIBLE
                    fragment.getString(R.string.downloaded_files) + ": " + count
                } else {
                    binding.textDeleteAllBooks.visibility = View.GONE
                    fragment.getString(R.string.downloaded_files) + ": -"
                }
                binding.textDownloadedFiles.text = text
            }
            10 -> handleCompletion(value as Throwable?)
            11 -> handleCompletion(value as Throwable?)
            12 -> handleCompletion(value as Throwable?)
            else -> handleCompletion(value as Throwable?)
        }
        // Every kind except 8 reaches this line and returns Unit.
        return Unit
    }
}
