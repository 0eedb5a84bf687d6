package app.core

import com.drake.channel.d_2
import kotlinx.coroutines.CoroutineScope

// Delivers every String event whose tag is one of [tags], or every String event when no tags are given.
suspend fun CoroutineScope.stringMessageCollector(
    tags: Array<String>,
    block: suspend CoroutineScope.(Any) -> Unit,
) {
    for (bus in d_2.a.R()) {
        // An empty tag array matches every tag, and payloads that are not Strings are always
        // skipped.
        if (bus.a is String && (tags.isEmpty() || tags.contains(bus.b))) {
            block(bus.a)
        }
    }
}
