package app.time

/**
 * A point in time: whole seconds from the Unix epoch and the nanoseconds within that second
 * (0..999 999 999); MIN and MAX bound what is representable (years -1 000 000 000 to 1 000 000 000).
 */
class Instant(val epochSeconds: Long, val nanosecondsOfSecond: Int) : Comparable<Instant> {
    override fun compareTo(other: Instant): Int =
        compareValuesBy(this, other, Instant::epochSeconds, Instant::nanosecondsOfSecond)

    override fun equals(other: Any?) =
        other is Instant && epochSeconds == other.epochSeconds && nanosecondsOfSecond == other.nanosecondsOfSecond

    override fun hashCode() = epochSeconds.hashCode() * 31 + nanosecondsOfSecond

    override fun toString() = java.time.Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong()).toString()

    companion object {
        val MIN = Instant(-31557014167219200L, 0)
        val MAX = Instant(31556889864403199L, 999_999_999)
    }
}
