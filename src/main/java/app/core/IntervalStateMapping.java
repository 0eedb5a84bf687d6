/*
 * Maps f_2 enum ordinals to switch case numbers once, at class load: STATE_IDLE to 1, STATE_PAUSE
 * to 2 and every other constant to 0. A constant that is missing is skipped rather than failing
 * the load.
 */
package app.core;

public abstract class IntervalStateMapping {
    public static final int[] $SwitchMap$com$drake$interval$f_2;

    static {
        int[] ordinals = new int[com.drake.interval.f_2.values().length];
        try {
            ordinals[com.drake.interval.f_2.STATE_IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[com.drake.interval.f_2.STATE_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$drake$interval$f_2 = ordinals;
    }
}
