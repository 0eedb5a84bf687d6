package app.crashreport

import com.facebook.c0_2
import com.facebook.i0_2
import com.facebook.m0_2
import com.facebook.n0_2
import com.facebook.o0_2
import com.facebook.appevents.cloudbridge.InstrumentReport
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * The saved crash, error and ANR reports: where they are kept, reading one back, and sending a batch
 * of them to the app's Graph "instruments" endpoint.
 */
object CrashFrameFilter {

    /** The report directory, or null when it does not exist (nothing was saved yet). */
    @JvmStatic
    fun getReportDir(): File? = InstrumentReport.directory().takeIf { it.exists() }

    /** The saved report named name as JSON; null when it is missing or not JSON. */
    @JvmStatic
    fun readReport(name: String): JSONObject? {
        val dir = getReportDir() ?: return null
        return try {
            JSONObject(File(dir, name).readText())
        } catch (e: IOException) {
            null
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Posts reports under the key type to "<app id>/instruments" on the SDK's executor; callback gets
     * the response (and removes what was sent).
     */
    @JvmStatic
    fun sendReports(type: String, reports: JSONArray, callback: i0_2) {
        val params = JSONObject()
        try {
            params.put(type, reports.toString())
        } catch (e: JSONException) {
            return
        }
        val request = m0_2(null, String.format("%s/instruments", c0_2.b()), params, callback)
        n0_2(o0_2(listOf(request))).executeOnExecutor(c0_2.d())
    }

    /** True for a stack frame of the SDK's own code (a class under com.facebook). */
    @JvmStatic
    fun matches(frame: StackTraceElement): Boolean = frame.className.startsWith("com.facebook.")

    /** True when the thread is running SDK code (one of its frames matches). */
    @JvmStatic
    fun shouldReport(thread: Thread): Boolean = thread.stackTrace.any { matches(it) }
}
