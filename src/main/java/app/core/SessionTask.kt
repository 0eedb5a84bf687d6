package app.core

import app.billing.SessionHelper
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that suspends until [SessionHelper.sync] completes. */
suspend fun CoroutineScope.sessionTask() {
    // The caller resumes only after sync returns or throws.
    SessionHelper.sync()
}
