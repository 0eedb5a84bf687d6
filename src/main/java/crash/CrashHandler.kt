/*
 * Acts as an uncaught exception handler that logs and reports a crash only when some frame of the
 * throwable or of its cause chain passes CrashFrameFilter. It then forwards to the previous
 * handler in every case.
 */
package crash

import com.facebook.appevents.cloudbridge.e_2
import app.crashreport.CrashFrameFilter
import app.crashreport.CrashLogger
import app.crashreport.CrashReportType
import app.policy.TimeoutPolicy

/**
 * Class that handles Uncaught Exceptions
 */
class CrashHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        var current: Throwable? = throwable
        var last: Throwable? = null
        outer@
        // The walk stops at the end of the chain or at a cause that is its own cause. For example,
        // if A is caused by B and only B has a matching frame, A is still the one logged and
        // reported, once.
        while (current != null && current !== last) {
            for (trace in current.stackTrace) {
                if (CrashFrameFilter.matches(trace)) {
                    CrashLogger.log(throwable)
                    e_2.c(throwable, CrashReportType.CrashReport).b()
                    break@outer
                }
            }
            last = current
            current = current.cause
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        var instance: CrashHandler? = null
        val lock = TimeoutPolicy(14)
    }
}
