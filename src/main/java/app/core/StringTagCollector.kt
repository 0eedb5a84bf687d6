package app.core

import kotlinx.coroutines.CoroutineScope

class StringTagCollector<T>(private val tags: Array<String>, private val block: suspend CoroutineScope.(T) -> Unit) {
    // Passes every String event from the shared channel to block, if its tag matches or no tags were given.
    suspend fun CoroutineScope.collect() {
        val channel = com.drake.channel.d_2.a.R() as kotlinx.coroutines.channels.ReceiveChannel<*>
        for (message in channel) {
            val event = message as com.drake.channel.a_2
            if (event.a is String && (tags.isEmpty() || tags.contains(event.b))) {
                // T is erased, so this cast checks nothing. If T is not String, the failure
                // surfaces inside block.
                @Suppress("UNCHECKED_CAST")
                block(event.a as T)
            }
        }
    }
}
