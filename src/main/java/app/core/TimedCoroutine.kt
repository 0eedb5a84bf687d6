package app.core

import app.billing.SessionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the usage sync for the given tick on the IO dispatcher. */
suspend fun timedCoroutine(seconds: Long) {
    // The Long tick is narrowed to Int before syncing.
    val sec = seconds.toInt()
    // The sync runs on the IO dispatcher, and this function suspends until it finishes.
    withContext(Dispatchers.IO) { SessionHelper.syncUsage(sec) }
}
