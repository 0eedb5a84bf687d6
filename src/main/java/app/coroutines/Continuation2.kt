package app.coroutines

import app.primitives.ResultValue
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The completion a coroutine is started with (d_2.i): it is resumed once with the coroutine's
 * outcome, a value or a failure (CoroutineResultUtils.createFailure).
 */
interface Continuation2 {

    /** The context the coroutine runs in; none by default. */
    val context: CoroutineContext
        get() = EmptyCoroutineContext

    fun resumeWith(result: ResultValue)
}
