package anr

import app.crashreport.CrashFrameFilter
import com.facebook.appevents.cloudbridge.e_2
import com.facebook.appevents.cloudbridge.InstrumentReport
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ANR reporting: enabled is set once it has been switched on (id3.a_2's feature callback), and
 * sendAnrReports sends the ANR reports saved on earlier runs, removing them once sent.
 */
object ServiceLauncher {
    @JvmField
    val enabled = AtomicBoolean(false)

    @JvmStatic
    fun sendAnrReports() {
        val files = CrashFrameFilter.getReportDir()
            ?.listFiles { _, name -> name.matches(Regex("anr_log_[0-9]+\\.json")) } ?: return
        val reports = ArrayList<InstrumentReport>()
        for (file in files) {
            val report = e_2.n(file)
            if (report.isValid()) reports.add(report)
        }
        if (reports.isEmpty()) return
        val array = JSONArray()
        for (report in reports) array.put(report.toString())
        CrashFrameFilter.sendReports("anr_reports", array, com.facebook.e_2(reports, 2))
    }
}
