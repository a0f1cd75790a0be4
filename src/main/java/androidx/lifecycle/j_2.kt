/*
 * Pairs a code s with one value t as a no-argument function whose invoke picks an action by s.
 * Codes 10 to 24 go through invoke_2, which casts t to a screen, view holder or worker, performs a
 * side effect, and then invoke returns Unit. Code 25 returns an iterator over t, 26 returns t
 * itself, and 27 and every other code go through invoke_3, which returns a list. Each branch casts
 * t, so a value of the wrong type for the code throws ClassCastException.
 */
package androidx.lifecycle

import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ReaderActivity
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment
import com.alrevik.ekitapyurdu.ui.main.books_ad.BooksAdFragment
import com.alrevik.ekitapyurdu.ui.main.books_custom_list.BooksCustomListFragment
import com.alrevik.ekitapyurdu.ui.main.ky_order.KyOrdersFragment
import com.alrevik.ekitapyurdu.worker.DownloadWorker
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.goal.ui.GoalCacheState
import java.io.File
import java.security.cert.X509Certificate
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import kotlin.random.Random
import okhttp3.internal.connection.RealConnection

class j_2(
  @JvmField val s: Int,
  @JvmField val t: Any?
) : Lambda<Any?>(0), () -> Any? {

  fun invoke_2() {
    when (s) {
      10 -> {
        val activity = t as ReaderActivity
        // The flag is set before finish() so it already reads true during the activity's closing
        // callbacks.
        activity.isBookClosing = true
        activity.finish()
        return
      }
      14 -> {
        (t as ListsFragment).showAddListDialog(null)
        return
      }
      // Codes 16, 19 and 22 retry only when the adapter exists; a null adapter makes the call a
      // no-op.
      16 -> {
        (t as BooksAdFragment).listAdapter?.retry()
        return
      }
      19 -> {
        (t as BooksCustomListFragment).listAdapter?.retry()
        return
      }
      21 -> {
        val root = (t as RecyclerView.ViewHolder).itemView
        // findNavController searches the item view and its ancestors and throws if no controller
        // is attached; the three nulls navigate with the action's own arguments and options.
        Navigation.findNavController(root).navigate(R.id.action_exploreFragment_to_categoriesFragment, null, null, null)
        return
      }
      22 -> {
        (t as KyOrdersFragment).adapter?.retry()
        return
      }
      else -> {
        // Cancels the download and removes its notification, records and files
        val worker = t as DownloadWorker
        val workManager = WorkManager.getInstance(worker.applicationContext)
        workManager.cancelWorkById(worker.id)
        // A random id per call means this error notification is added next to earlier ones instead
        // of replacing one with a fixed id.
        val notificationId = Random.nextInt()
        val notification = worker.createErrorNotification("")
        worker.notificationManager.notify(notificationId, notification)
        val workId = worker.id.toString()
        val dao = worker.dao
        // The worker id in string form is the key here, while the next call narrows the book id to
        // Int.
        dao.deleteBookByIsbn(workId)
        dao.markBookDeleted(worker.bookId.toInt())
        val bookFile = File(GoalCacheState.cacheDirPath + "/" + worker.bookId + ".epub")
        // exists() guards each delete; a false result from delete() is ignored.
        if (bookFile.exists()) {
          bookFile.delete()
        }
        val coverFile = File(GoalCacheState.tempDirPath + "/" + worker.bookId + ".jpg")
        if (coverFile.exists()) {
          coverFile.delete()
        }
        return
      }
    }
  }

  override fun invoke(): Any? {
    when (s) {
      10 -> { invoke_2(); return Unit }
      14 -> { invoke_2(); return Unit }
      16 -> { invoke_2(); return Unit }
      19 -> { invoke_2(); return Unit }
      21 -> { invoke_2(); return Unit }
      22 -> { invoke_2(); return Unit }
      // Code 24 reaches the else branch of invoke_2, the download cancellation path.
      24 -> { invoke_2(); return Unit }
      25 -> { return (t as Iterable<*>).iterator() }
      26 -> { return t }
      27 -> { return invoke_3() }
      else -> { return invoke_3() }
    }
  }

  fun invoke_3(): List<*> {
    when (s) {
      27 -> return t as List<*>
      else -> {
        // Peer certificates of the handshake as X509Certificate
        val handshake = (t as RealConnection).handshake()!!
        // handshake() is forced non-null, so a connection without a handshake throws
        // NullPointerException; a peer certificate that is not X.509 throws ClassCastException in
        // the loop.
        val certificates = handshake.peerCertificates
        // Presized to the certificate count, so the loop never grows the list.
        val list = ArrayList<X509Certificate>(certificates.size)
        for (certificate in certificates) {
          list.add(certificate as X509Certificate)
        }
        return list
      }
    }
  }
}
