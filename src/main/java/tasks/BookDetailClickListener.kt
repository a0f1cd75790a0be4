package tasks

import app.datatasks.SuspendBlock
import app.goal.ui.AppInitializer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The block MainActivityViewModel launches at start, with nothing captured: it clears the app's
 * cache folders (all but the fonts) on the IO dispatcher, as AppInitializer.runInBackground does
 * (the one capture-free suspend task of the app; guess).
 */
class BookDetailClickListener(completion: Continuation<*>?) :
    SuspendBlock({ suspendCoroutineUninterceptedOrReturn<Any?> { AppInitializer.runInBackground(it) } })
