/*
 * Walks each msg from d_2.a.R() and runs block with msg.a only when it is an Int and tags is empty
 * or contains msg.b.
 */
package app.core

import com.drake.channel.d_2
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.collectChannelFilter(
    vararg tags: String,
    crossinline block: suspend CoroutineScope.(Int) -> Unit
) {
    for (msg in d_2.a.R()) {
        val obj = msg.a
        if (obj is Int) {
            if (tags.isEmpty() || msg.b in tags) {
                block(obj)
            }
        }
    }
}
