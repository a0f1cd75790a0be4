package tasks

import app.datatasks.SuspendBlock
import app.goal.ui.ClearCacheDirJob
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The block MainActivityViewModel launches at start, with nothing captured (its class is not in the
 * tree; guess): it removes the leftover temp-<id>.epub copies from the books folder on the IO
 * dispatcher, as the splash does (ClearCacheDirJob). The downloaded books stay: only logout and an
 * empty library clear them (AppInitializer.runInBackground).
 */
@Suppress("UNCHECKED_CAST")
class BookDetailClickListener(completion: Continuation<*>?) :
    SuspendBlock({ withContext(Dispatchers.IO, ClearCacheDirJob(null) as suspend CoroutineScope.() -> Unit) })
