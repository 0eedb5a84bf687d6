package app.analytics.indexing;

/**
 * The result helpers of the compiled coroutines: a failure stands for the thrown exception in the
 * value a continuation is resumed with. Handed on to the Kotlin runtime's own result helpers, so
 * the values agree with those the coroutine machinery passes.
 */
public final class CoroutineResultUtils {

    private CoroutineResultUtils() {
    }

    /** The failure object for exception, as a resumed value. */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** Throws the exception a resumed value stands for; a plain value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
