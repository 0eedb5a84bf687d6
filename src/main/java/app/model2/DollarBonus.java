/*
 * Immutable record of a day index, a finished flag and an unlock time, plus a dollar amount fixed
 * at 1.0 that appears only in toString and hashCode. hashCode mixes the three fields in
 * declaration order before adding the constant's hash.
 */
package app.model2;

import app.core.TextUtils2;

public final class DollarBonus {
    public final int dayIn;
    public final boolean isFinish;
    public final long unlockTime;

    public DollarBonus(int dayIn, boolean isFinish, long unlockTime) {
        this.dayIn = dayIn;
        this.isFinish = isFinish;
        this.unlockTime = unlockTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DollarBonus) {
                DollarBonus other = (DollarBonus) o;
                // The last test compares two constants and always passes, so only the three fields
                // decide equality.
                if (this.dayIn == other.dayIn && this.isFinish == other.isFinish && this.unlockTime == other.unlockTime && Double.compare(1.0d, 1.0d) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = androidx.constraintlayout.core.widgets.analyzer.a_2.c(Integer.hashCode(this.dayIn) * 31, 31, this.isFinish);
        int d = androidx.constraintlayout.core.widgets.analyzer.a_2.d(this.unlockTime, h, 31);
        return Double.hashCode(1.0d) + d;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DK(dayIn=");
        sb.append(this.dayIn);
        sb.append(", isFinish=");
        sb.append(this.isFinish);
        sb.append(", unlockTime=");
        return TextUtils2.appendLongString(sb, this.unlockTime, ", dollarAmount=1.0)");
    }
}
