package app.datatasks

import kotlin.coroutines.Continuation
import com.alrevik.ekitapyurdu.ui.main.viewmodel.CategoriesViewModel

/**
 * Only the final result is posted, with no loading state first.
 */
suspend fun CategoriesViewModel.categoriesCoroutine() {
    val data = repository.getCartItems()
    categoriesLive.value = data
}

/** The block ActionClickListener and the view model launch (completion: unused). */
class CategoriesCoroutine(viewModel: CategoriesViewModel, completion: Continuation<*>?) : SuspendBlock({ viewModel.categoriesCoroutine() })
