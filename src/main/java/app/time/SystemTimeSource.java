/*
 * Singleton TimeSource whose marks hold the nanoseconds elapsed since MonotonicTimeSource captured
 * its origin.
 */
package app.time;

public final class SystemTimeSource implements TimeSource {

    public static final SystemTimeSource INSTANCE = new SystemTimeSource();

    @Override
    public TimeMark now() {
        return new TimeMark(MonotonicTimeSource.elapsedNanos());
    }

    /**
     * @return "TimeSource(System.nanoTime())"
     */
    @Override
    public String toString() {
        // 确保 MonotonicTimeSource 已初始化
        int initMarker = MonotonicTimeSource.INIT_MARKER;
        // INIT_MARKER is assigned in a static block rather than as a constant, so the read above
        // does force MonotonicTimeSource's static initializer to run.
        return "TimeSource(System.nanoTime())";
    }
}
