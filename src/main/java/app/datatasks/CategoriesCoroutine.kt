package app.datatasks

import com.alrevik.ekitapyurdu.ui.main.viewmodel.CategoriesViewModel

/**
 * Only the final result is posted, with no loading state first.
 */
suspend fun CategoriesViewModel.categoriesCoroutine() {
    val data = repository.getCartItems()
    categoriesLive.value = data
}
