/*
 * Records objects that crashed while enabled, so isIgnored reports them until they are
 * garbage-collected, and, when u0_2.c() holds, logs the throwable and passes it to e_2 as a
 * CrashShield report.
 */
package app.crash

import app.crashreport.CrashLogger
import app.crashreport.CrashReportType
import com.facebook.appevents.cloudbridge.e_2
import com.facebook.c0_2
import com.facebook.u0_2
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    // Objects that have already crashed; held weakly.
    private val reportedObjects = Collections.newSetFromMap(WeakHashMap<Any?, Boolean?>())

    var enabled: Boolean = false

    @JvmStatic
    fun reportCrash(callingSilent: Any, e: Throwable) {
        // While disabled, nothing is recorded, so isIgnored stays false for objects that crash in
        // the meantime.
        if (!enabled) return
        reportedObjects.add(callingSilent)
        val action = c0_2.a
        if (u0_2.c()) {
            CrashLogger.log(e)
            e_2.c(e, CrashReportType.CrashShield)
                .b()
        }
    }

    @JvmStatic
    fun isIgnored(calling: Any): Boolean {
        return reportedObjects.contains(calling)
    }
}
