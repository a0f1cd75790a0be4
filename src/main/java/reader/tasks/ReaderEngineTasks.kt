package reader.tasks

import app.reader.TrackInfo
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import kotlin.coroutines.Continuation

/** preloadPages as the block the reader view's chapter change launches (completion: unused). */
class PreloadPages(model: ReaderActivityViewModel, fromPage: Int, toPage: Int, completion: Continuation<*>?) :
    app.datatasks.SuspendBlock({ preloadPages(model, fromPage, toPage) })

/** appendBookItem as the block the reader view's highlight task launches (completion: unused). */
class AppendBookItem(model: ReaderActivityViewModel, item: TrackInfo, completion: Continuation<*>?) :
    app.datatasks.SuspendBlock({ appendBookItem(model, item) })
