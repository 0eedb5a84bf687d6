package app.core

import com.drake.channel.d_2
import kotlinx.coroutines.CoroutineScope

// Delivers every Int event whose tag is one of [tags], or every Int event when no tags are given.
suspend fun CoroutineScope.intMessageCollector(
    tags: Array<String>,
    block: suspend CoroutineScope.(Any) -> Unit,
) {
    for (bus in d_2.a.R()) {
        // An empty tag array matches every tag, and non-Int payloads are always skipped.
        if (bus.a is Int && (tags.isEmpty() || tags.contains(bus.b))) {
            block(bus.a)
        }
    }
}
