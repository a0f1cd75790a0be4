package app.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.alrevik.ekitapyurdu.R

/**
 * Receives the reader engine's error broadcasts (com.skytree.epub.SKYERROR / SKYINTERNALERROR).
 * Kind 5: the reader activity tells the user the book could not be opened and closes.
 */
class EpubErrorReceiver(private val kind: Int, private val target: Any) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 5) {
            val activity = target as Activity
            Toast.makeText(activity, activity.getString(R.string.book_open_fail), Toast.LENGTH_LONG).show()
            activity.finish()
        }
    }
}
