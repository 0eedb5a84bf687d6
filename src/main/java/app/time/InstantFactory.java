/*
 * Builds an Instant from seconds plus a nanosecond offset that may be negative or larger than one
 * second. The offset is folded into the seconds with floor division, and the result is clamped to
 * Instant MIN or MAX on overflow or out-of-range seconds.
 */
package app.time;

public final class InstantFactory {
    public static Instant plusSecondsNanos(int nanos, long seconds) {
        long result = nanos;
        // 向下取整的秒数
        long sec_to_add = result / 1000000000L;
        // A negative, inexact quotient is stepped down by one to round toward negative infinity;
        // 0x3b9aca00 equals 1000000000. For example, nanos -1 gives a quotient of 0, which becomes
        // -1.
        if ((result ^ 0x3b9aca00L) < 0L && sec_to_add * 1000000000L != result) {
            sec_to_add += -1L;
        }
        long sec_return = seconds + sec_to_add;
        // The sum overflowed if its sign differs from seconds while both addends share a sign.
        if ((seconds ^ sec_return) < 0L && (sec_to_add ^ seconds) >= 0L) {
            // 加法溢出
            if (seconds > 0L) return Instant.Companion.getMAX();
            else return Instant.Companion.getMIN();
        }
        if (sec_return < -31557014167219200L) return Instant.Companion.getMIN();
        if (sec_return > 31556889864403199L) return Instant.Companion.getMAX();
        long nano_rem = result % 1000000000L;
        // The masked term adds 1000000000 only when the remainder is negative, keeping nanos in 0
        // to 999999999. For example, seconds 5 with nanos -1 yields Instant(4, 999999999).
        return new Instant(sec_return, (int) (nano_rem + (((nano_rem ^ 0x3b9aca00L) & (-nano_rem | nano_rem)) >> 63 & 0x3b9aca00L)));
    }
}
