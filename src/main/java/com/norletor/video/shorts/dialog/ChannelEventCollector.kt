/*
 * Iterates the events returned by the channel source and skips any whose payload is not a String.
 * Each remaining key is passed with the scope to the block.
 */
package com.norletor.video.shorts.dialog

import kotlinx.coroutines.CoroutineScope

internal class ChannelEventCollector(
    private val tags: Array<String>,
    private val block: suspend (CoroutineScope, String) -> Unit
) {
    suspend fun collect(scope: CoroutineScope) {
        val events = com.drake.channel.d_2.a.R()
        for (item in events) {
            val event = item as com.drake.channel.a_2
            val key = event.a as? String ?: continue
            // An empty tags array turns filtering off, so every String-keyed event reaches the
            // block.
            if (!tags.isEmpty() && !tags.contains(event.b)) {
                continue
            }
            block(scope, key)
        }
    }
}
