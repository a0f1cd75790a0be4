/*
 * Inserts the given worker through the view model's DAO and publishes nothing back.
 */
package app.datatasks

import com.alrevik.ekitapyurdu.data.model.Worker
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel

suspend fun WorkerSubmitTask(viewModel: BookDetailViewModel,
                        worker: Worker
) {
    viewModel.repository.dao.insertWorker(worker)
}
