package app.bridge

import com.alrevik.ekitapyurdu.ReaderActivity

suspend fun collectLoadingState(activity: ReaderActivity) {
    // Collects without a lifecycle guard, so it runs until the calling coroutine is cancelled.
    com.bumptech.glide.d_2.T(activity.viewModel.pageFlow).collect(ReaderStateCollector(activity, 0))
}
