/*
 * Collects flow values in one of two ways, chosen by kind. Kind 0 is the collector
 * DownloadManager.startDownload uses: it logs the emitted path and sets the DownloadTask's status
 * to 4. Any other kind stores one value in a Ref.ObjectRef.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.download

import app.db.entity.DownloadTask
import app.log.ResponseLogger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

internal class DownloadFlowCollector(
    private val target: Any,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(it: Any?) {
        when (kind) {
            0 -> {
                val path = it as String
                ResponseLogger.logDebug(path)
                (target as DownloadTask).status = 4
            }
            else -> {
                // Keeps the only element of a flow that may emit at most once
                val holder = target as Ref.ObjectRef<Any?>
                // Any value other than the NULL marker means an element is already stored, so the
                // caller must set element to NULL before collecting.
                if (holder.element !== NULL) {
                    throw IllegalArgumentException("Flow has more than one element")
                }
                holder.element = it
            }
        }
    }
}
