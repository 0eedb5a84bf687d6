package app.serialization

import app.analytics.indexing.CoroutineResultUtils
import app.coroutines.Continuation2
import app.function.TwoArgFunction
import app.primitives.ResultValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Creating a coroutine from a compiled suspend block (a TwoArgFunction taking the receiver and the
 * continuation), handed on to the Kotlin runtime.
 */
object CoroutineUtils {

    /**
     * The not yet started coroutine of block on receiver; its outcome goes to completion. Resuming
     * the returned continuation with Unit runs the block.
     */
    @JvmStatic
    fun createCoroutine(block: TwoArgFunction<*, *, *>, receiver: Any?, completion: Continuation2): Continuation<Unit> {
        val done = Continuation<Any?>(completion.context) { result ->
            completion.resumeWith(
                ResultValue(result.exceptionOrNull()?.let { CoroutineResultUtils.createFailure(it) } ?: result.getOrNull())
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, done)
    }

    /** The coroutine as its context's dispatcher runs it. */
    @JvmStatic
    fun intercepted(coroutine: Continuation<Unit>): Continuation<Unit> = coroutine.intercepted()
}
