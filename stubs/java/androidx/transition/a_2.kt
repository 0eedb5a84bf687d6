// Stand-in for an obfuscated class that the code places in androidx.transition (in no published
// library): an R8-merged holder of small callbacks, the body picked by kind.
//  kind 1: the splash's consent-info success listener: runs the update listener (the splash pauses its
//          timer), then shows the consent form if one is required, reporting its dismissal to the callback.
//  kind 10: the cursor step of the transport's client-metrics load (MultiListener kind 19): first is the
//          event store, second a map of dropped events per log source, third the MetricsBuilder; reads the
//          rows (log_source, reason, events_dropped_count) into the map, fills the builder's log-source
//          metrics and time window (last metrics upload until now) and gives the built ClientMetrics.
package androidx.transition

import android.app.Activity
import android.database.Cursor
import app.eventstore.EventStore
import app.eventstore.StoreFunction
import app.messaging.MetricsBuilder
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class a_2(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener, StoreFunction {

    override fun onConsentInfoUpdateSuccess() {
        when (kind) {
            1 -> {
                (first as Runnable).run()
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    second as Activity, third as ConsentForm.OnConsentFormDismissedListener
                )
            }
        }
    }

    override fun apply(database: Any?): Any? {
        when (kind) {
            10 -> {
                val cursor = database as Cursor
                val store = first as EventStore
                @Suppress("UNCHECKED_CAST")
                val dropped = second as MutableMap<String, MutableList<LogEventDropped>>
                val builder = third as MetricsBuilder
                while (cursor.moveToNext()) {
                    val reasonNumber = cursor.getInt(1)
                    val reason = LogEventDropped.Reason.values().firstOrNull { it.number == reasonNumber }
                        ?: LogEventDropped.Reason.REASON_UNKNOWN
                    dropped.getOrPut(cursor.getString(0)) { ArrayList() }.add(
                        LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(cursor.getLong(2)).build()
                    )
                }
                for ((logSource, events) in dropped) {
                    builder.sourceMetrics.add(
                        LogSourceMetrics.newBuilder().setLogSource(logSource).setLogEventDroppedList(events).build()
                    )
                }
                val start = store.getDatabase()
                    .rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", arrayOf<String>())
                    .use { if (it.moveToNext()) it.getLong(0) else 0L }
                builder.window = TimeWindow.newBuilder().setStartMs(start).setEndMs(store.clock.time).build()
                return builder.build()
            }
            else -> throw IllegalStateException("a_2: unknown kind $kind")
        }
    }
}
