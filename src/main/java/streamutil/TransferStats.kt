package streamutil

import android.os.SystemClock

/**
 * Running count of one transfer: bytes so far (starting at the offset a resumed download continues
 * from) and the average speed since startTime (SystemClock.elapsedRealtime).
 */
class TransferStats(var bytes: Long, val startTime: Long = SystemClock.elapsedRealtime()) {
    private val startBytes = bytes

    fun add(n: Long) {
        bytes += n
    }

    /** Bytes per second since the start, counting only what this transfer moved. */
    fun speed(now: Long = SystemClock.elapsedRealtime()): Long {
        val ms = now - startTime
        return if (ms <= 0) 0L else (bytes - startBytes) * 1000 / ms
    }
}
