package app.dispatch

import app.primitives.ResultValue
import kotlin.coroutines.Continuation

/**
 * Resuming a coroutine with a value or a failure (CoroutineResultUtils.createFailure).
 */
object DispatchUtils {

    /** Resumes coroutine with result; an intercepted coroutine resumes on its dispatcher. */
    @JvmStatic
    fun resumeCancellable(result: ResultValue, coroutine: Continuation<Unit>) {
        @Suppress("UNCHECKED_CAST")
        coroutine.resumeWith(Result.success(result.value) as Result<Unit>)
    }
}
