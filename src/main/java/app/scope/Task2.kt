package app.scope

import kotlin.coroutines.CoroutineContext

/**
 * What a request is grouped under (BaseRequest.setCallback): an element of the calling coroutine's
 * context, such as its exception handler.
 */
typealias Task2 = CoroutineContext.Element
