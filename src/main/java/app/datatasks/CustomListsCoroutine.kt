package app.datatasks

import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.ui.main.viewmodel.CustomListsViewModel

suspend fun CustomListsViewModel.customListsCoroutine() {
    // Observers see the loading marker until the list result overwrites it.
    listsLive.value = LoadingResult.instance
    val data = repository.getPaymentMethods()
    listsLive.value = data
}
