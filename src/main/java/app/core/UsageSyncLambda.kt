/*
 * Runs a UsageSyncTask on Dispatchers.IO; the Long timestamp is narrowed with toInt, which keeps
 * only its low 32 bits.
 */
package app.core

import app.billing.UsageSyncTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsageSyncLambda(
    private val timestamp: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { UsageSyncTask(timestamp.toInt()).execute() }
    }
}
