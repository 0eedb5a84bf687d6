/*
 * Tracks a daily progress record: the day index, a progress amount against a base, a finished
 * flag, and an unlock time held as a long. All fields are public and mutable, yet withFinish
 * returns a new instance instead of modifying the receiver. DailyDataSerializer is reached through
 * the Companion field, and equals, hashCode and toString cover all five fields.
 */
package app.model2;

import kotlinx.serialization.Serializable;

@Serializable
public final class DailyStats {
    public int dayIn;
    public double progress;
    public double base;
    public boolean isFinish;
    public long unlockTime;
    public static final DailyStatsCompanion Companion = new DailyStatsCompanion();

    /**
     * Starts a blank record at day 0 with zero progress and zero base, unfinished, and with unlock
     * time 0.
     */
    public DailyStats() {
        this(0, 0.0d, 0.0d, false, 0L);
    }

    public DailyStats(int dayIn, double progress, double base, boolean isFinish, long unlockTime) {
        this.dayIn = dayIn;
        this.progress = progress;
        this.base = base;
        this.isFinish = isFinish;
        this.unlockTime = unlockTime;
    }

    // Copy of the given stats with only the finish flag replaced.
    public static DailyStats withFinish$default(DailyStats dailyStats, boolean isFinish) {
        // The other four fields are primitives copied by value, so later edits to either object
        // leave the other untouched.
        return new DailyStats(dailyStats.dayIn, dailyStats.progress, dailyStats.base, isFinish, dailyStats.unlockTime);
    }

    // Copy with only the finish flag replaced, the call form the Kotlin callers use.
    public final DailyStats withFinish(boolean isFinish) {
        return withFinish$default(this, isFinish);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DailyStats)) {
            return false;
        }
        DailyStats other = (DailyStats) o;
        if (this.dayIn != other.dayIn) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN but treats 0.0 and -0.0 as different. Records
        // whose progress is 0.0 and -0.0 are therefore not equal, and this matches
        // Double.hashCode, which also differs for those two values.
        if (Double.compare(this.progress, other.progress) != 0) {
            return false;
        }
        if (Double.compare(this.base, other.base) != 0) {
            return false;
        }
        if (this.isFinish != other.isFinish) {
            return false;
        }
        return this.unlockTime == other.unlockTime;
    }

    @Override
    public final int hashCode() {
        int h1 = Integer.hashCode(this.dayIn) * 31;
        int h2 = (Double.hashCode(this.progress) + h1) * 31;
        int h4 = androidx.constraintlayout.core.widgets.analyzer.a_2.c((Double.hashCode(this.base) + h2) * 31, 31, this.isFinish);
        return Long.hashCode(this.unlockTime) + h4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DailyData(dayIn=");
        sb.append(this.dayIn);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", base=");
        sb.append(this.base);
        sb.append(", isFinish=");
        sb.append(this.isFinish);
        sb.append(", unlockTime=");
        sb.append(this.unlockTime);
        sb.append(')');
        return sb.toString();
    }
}
