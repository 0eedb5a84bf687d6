package app.eventstore

import android.database.Cursor
import app.messaging.MetricsBuilder
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow

/**
 * The cursor step of the transport's client-metrics load (MultiListener kind 19): reads the rows
 * (log_source, reason, events_dropped_count) into dropped, one list per log source, fills the
 * builder's log-source metrics and its time window (last metrics upload until now) and gives the
 * built ClientMetrics.
 */
class MetricsCursorReader(
    private val store: EventStore,
    private val dropped: MutableMap<Any, Any>,
    private val builder: MetricsBuilder,
) : StoreFunction {

    override fun apply(database: Any?): Any? {
        val cursor = database as Cursor
        while (cursor.moveToNext()) {
            val reasonNumber = cursor.getInt(1)
            val reason = LogEventDropped.Reason.values().firstOrNull { it.number == reasonNumber }
                ?: LogEventDropped.Reason.REASON_UNKNOWN
            @Suppress("UNCHECKED_CAST")
            val events = dropped.getOrPut(cursor.getString(0)) { ArrayList<LogEventDropped>() } as MutableList<LogEventDropped>
            events.add(LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(cursor.getLong(2)).build())
        }
        for ((logSource, events) in dropped) {
            @Suppress("UNCHECKED_CAST")
            builder.sourceMetrics.add(
                LogSourceMetrics.newBuilder().setLogSource(logSource as String)
                    .setLogEventDroppedList(events as List<LogEventDropped>).build()
            )
        }
        val start = store.getDatabase()
            .rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", arrayOf<String>())
            .use { if (it.moveToNext()) it.getLong(0) else 0L }
        builder.window = TimeWindow.newBuilder().setStartMs(start).setEndMs(store.clock.time).build()
        return builder.build()
    }
}
