/*
 * Stores the page number with the current local time as the book's last-read stamp, formatted as
 * year.month.day and 24-hour time in the English locale.
 */
package reader.tasks

import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal suspend fun readerDateStampLambda(viewModel: ReaderActivityViewModel, pageNumber: Int) {
    viewModel.repository.dao3.updateBookLastRead(
        pageNumber,
        SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH).format(Date())
    )
}
