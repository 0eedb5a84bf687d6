/*
 * Holds epoch seconds and nanoseconds and converts them on demand. toInstant throws
 * TimeParseException for seconds outside Instant's range, then lets InstantFactory fold in the
 * nanos, which can still clamp to MIN or MAX under that factory's own bounds.
 */
package app.time;

public final class ParsedTimestamp implements InstantConvertible{
    public final long epochSeconds;
    public final int nanos;

    public ParsedTimestamp(long epochSeconds, int nanos) {
        this.epochSeconds = epochSeconds;
        this.nanos = nanos;
    }

    @Override
    public final Instant toInstant() {
        if (this.epochSeconds < Instant.Companion.getMIN().getEpochSeconds() || this.epochSeconds > Instant.Companion.getMAX().getEpochSeconds()) {
            throw new TimeParseException("The parsed date is outside the range representable by Instant (Unix epoch second " + this.epochSeconds + ")");
        }
        return InstantFactory.plusSecondsNanos(this.nanos, this.epochSeconds);
    }
}
