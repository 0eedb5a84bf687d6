/*
 * Maps the STATE_IDLE and STATE_PAUSE constants of f_2 to switch labels 1 and 2, by ordinal. Every
 * other constant maps to 0.
 */
package app.core;

public abstract class IntervalStateMap {
    public static final int[] $SwitchMap$com$drake$interval$f_2;

    static {
        int[] iArr = new int[com.drake.interval.f_2.values().length];
        try {
            // Each write is wrapped so that a constant missing at run time, which raises
            // NoSuchFieldError, leaves its slot at 0 instead of failing class setup.
            iArr[com.drake.interval.f_2.STATE_IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[com.drake.interval.f_2.STATE_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$drake$interval$f_2 = iArr;
    }
}
