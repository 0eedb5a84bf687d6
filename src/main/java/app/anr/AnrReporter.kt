/*
 * Scans the process-error list for this app's not-responding entries. For each one it captures the
 * main thread's current stack as a JSON array of frame strings. It then passes each new trace that
 * CrashFrameFilter accepts, with the entry's short message, to e_2.b. lastTrace holds the last
 * reported trace, so an unchanged stack is skipped on later scans. CrashShield can switch the
 * whole scan off and receives any Throwable it raises.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import app.crash.CrashShield
import app.crashreport.CrashFrameFilter
import com.applovin.impl.sdk.x_2
import com.facebook.appevents.cloudbridge.e_2
import org.json.JSONArray
import java.util.concurrent.Executors

object AnrReporter {
    /**
     * Compared with each error entry's uid, so entries from other processes are skipped.
     */
    val uid = android.os.Process.myUid()
    val scheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * Last trace that was reported. It is written only after CrashFrameFilter accepts a trace, so
     * a rejected trace is checked again on the next scan.
     */
    var lastTrace = ""
    val reportLimiter = x_2(6)

    fun reportAnrTrace(am: ActivityManager) {
        if (CrashShield.isIgnored(AnrReporter::class.java)) {
            return
        }
        try {
            val anrList = am.getProcessesInErrorState()
            if (anrList == null) return
            for (info in anrList) {
                if (info.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    continue
                }

                if (info.uid != uid) {
                    continue
                }


                // The stack is read now from the main thread, not from the error entry, so it
                // shows where that thread is at scan time.
                val thread = Looper.getMainLooper().thread
                val stackTrace = thread.getStackTrace()

                val array = JSONArray()
                for (element in stackTrace) {
                    array.put(element.toString())
                }
                val trace = array.toString()
                // The same frames as the last report count as the same hang, so it is not reported
                // a second time.
                if (trace == lastTrace) {
                    continue
                }
                if (!CrashFrameFilter.shouldReport(thread)) {
                    continue
                }
                lastTrace = trace
                val report = e_2.b(info.shortMsg, trace)
                report.b()
                //报告Anr
            }
        } catch (t: Throwable) {
            CrashShield.reportCrash(AnrReporter::class.java, t)
        }
    }
}
