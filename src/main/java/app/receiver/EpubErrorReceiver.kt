/*
 * One receiver class keyed by kind; only kind 5 acts. It then shows the failure toast and finishes
 * target, so target must be an Activity for that kind.
 */
package app.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.alrevik.ekitapyurdu.R

/**
 * Receives the reader engine's error broadcasts (com.skytree.epub.SKYERROR / SKYINTERNALERROR).
 * Kind 5: the reader activity tells the user the book could not be opened and closes. Level 2
 * errors are the parser's passing notes (a book without encryption.xml; a failed parse is then
 * reported again by the reader at level 3), so they leave the book open.
 */
class EpubErrorReceiver(private val kind: Int, private val target: Any) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without a level extra reads as 0 and so closes the book; only a level of
        // exactly 2 is ignored.
        if (kind == 5 && intent.getIntExtra("level", 0) != 2) {
            val activity = target as Activity
            Toast.makeText(activity, activity.getString(R.string.book_open_fail), Toast.LENGTH_LONG).show()
            activity.finish()
        }
    }
}
