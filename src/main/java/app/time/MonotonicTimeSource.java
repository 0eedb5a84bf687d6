/*
 * Records System.nanoTime once, when the class initializes, and measures later readings from that
 * origin, so elapsed values start near zero.
 */
package app.time;

public abstract class MonotonicTimeSource implements TimeSource{
    // 仅用于触发类初始化
    public static final int INIT_MARKER;
    public static final long originNanos;

    static {
        INIT_MARKER = 0;
        originNanos = System.nanoTime();
    }

    public static final long elapsedNanos() {
        return System.nanoTime() - originNanos;
    }
}
