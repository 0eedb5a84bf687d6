/*
 * Describes one day of a sign-in reward: its index, its coin reward, and two flags, one for signed
 * and one for today. Every new instance starts unsigned and not current, and equality and hashing
 * cover all four fields, so two entries match only when their day, reward and both flags agree.
 */
package app.model2;

import kotlinx.serialization.Serializable;

@Serializable
public final class DailyData {
    public int day;
    public int rewardCoin;
    public boolean isSign;
    public boolean isCurrDay;
    public static final DailyDataCompanion Companion = new DailyDataCompanion();

    /**
     * Delegates to the two-argument constructor with day 0 and reward 0, so a blank entry also has
     * both flags false.
     */
    public DailyData() {
        this(0, 0);
    }

    public DailyData(int day, int rewardCoin) {
        this.day = day;
        this.rewardCoin = rewardCoin;
        // The flags are not constructor inputs and start false. Because the fields are public and
        // mutable, they can be set later, and doing so also changes the results of equals and
        // hashCode.
        this.isSign = false;
        this.isCurrDay = false;
    }

    // The sign-in grid's cell binder reads the reward as coin, today's flag as highlighted and the
    // signed flag as signed.
    public int getCoin() {
        return rewardCoin;
    }

    public boolean getHighlighted() {
        return isCurrDay;
    }

    public boolean getSigned() {
        return isSign;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DailyData)) {
            return false;
        }
        DailyData other = (DailyData) o;
        if (this.day != other.day) {
            return false;
        }
        if (this.rewardCoin != other.rewardCoin) {
            return false;
        }
        if (this.isSign != other.isSign) {
            return false;
        }
        return this.isCurrDay == other.isCurrDay;
    }

    @Override
    public final int hashCode() {
        int h = Integer.hashCode(this.day) * 31;
        int h2 = androidx.constraintlayout.core.widgets.analyzer.a_2.a(this.rewardCoin, h, 31);
        int h3 = androidx.constraintlayout.core.widgets.analyzer.a_2.c(h2, 31, this.isSign);
        return Boolean.hashCode(this.isCurrDay) + h3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DT(day=");
        sb.append(this.day);
        sb.append(", rewardCoin=");
        sb.append(this.rewardCoin);
        sb.append(", isSign=");
        sb.append(this.isSign);
        sb.append(", isCurrDay=");
        return androidx.constraintlayout.core.widgets.analyzer.a_2.w(sb, this.isCurrDay, ')');
    }
}
