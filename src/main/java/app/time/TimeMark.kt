package app.time

/**
 * A reading of a monotonic time source, in nanoseconds from its origin.
 */
class TimeMark(val nanos: Long) {
    /** Nanoseconds passed since this reading. */
    fun elapsedNanos(): Long = MonotonicTimeSource.elapsedNanos() - nanos
}
