package app.eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.time.Clock

/**
 * The transport's event store as the batch loader and the uploader use it: the datatransport store
 * that holds the events, the database its tables are in, and the batch size.
 */
class EventStore(
    private val store: SQLiteEventStore, private val database: SQLiteDatabase, val config: Config, val clock: Clock
) {

    /** maxEventAgeMs: events older than this are dropped as too old. */
    class Config(val loadBatchSize: Int, val maxEventAgeMs: Long)

    fun getDatabase(): SQLiteDatabase = database

    /**
     * Up to limit stored events of exactly this context (backend, priority and extras), in the
     * store's order.
     */
    fun loadEvents(db: SQLiteDatabase, context: TransportContext, limit: Int): MutableList<PersistedEvent> =
        store.loadBatch(context).filter { it.transportContext == context }.take(limit).toMutableList()

    fun recordDroppedEvent(count: Long, reason: LogEventDropped.Reason, logSource: String) {
        store.recordLogEventDropped(count, reason, logSource)
    }

    companion object {
        /** "(1,2,3)" for the ids 1, 2 and 3. */
        @JvmStatic
        fun toInClause(ids: Iterable<*>): String = ids.joinToString(",", "(", ")")

        /** Runs function over the rows of cursor and closes the cursor, whatever happens. */
        @JvmStatic
        fun withCursor(cursor: Cursor, function: StoreFunction): Any? = cursor.use { function.apply(it) }
    }
}
