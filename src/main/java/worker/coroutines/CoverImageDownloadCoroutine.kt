/*
 * Runs only when the book has a cover URL. It loads the cover as a bitmap through Glide and writes
 * it as a quality-100 JPEG to tempDirPath/coverName.jpg, replacing any older file there.
 */
package worker.coroutines

import android.graphics.Bitmap
import app.goal.ui.GoalCacheState
import com.bumptech.glide.Glide
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.worker.DownloadWorker

internal suspend fun DownloadWorker.downloadCoverImage(book: Book, coverName: String) {
    book.coverUrl?.let { coverUrlString ->
        val targetFilePath = GoalCacheState.tempDirPath + "/" + coverName + ".jpg"
        // get() blocks until Glide finishes the load or throws its error.
        val bitmap: Bitmap = Glide.with(applicationContext).asBitmap().load(coverUrlString).placeholder(android.R.drawable.progress_indeterminate_horizontal).submit().get()
        val myFile = java.io.File(targetFilePath)
        if (myFile.exists()) myFile.delete()
        val out = java.io.FileOutputStream(myFile)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
    }
}
