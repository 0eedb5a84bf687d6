/*
 * One withdrawal option: a coin amount, a mutable selection flag, and a dollar label derived from
 * the coins. Equality and hashing use only the coins and the flag.
 */
package app.model2;

public final class WithdrawData {
    public final int withdrawCoin;
    public boolean isSelected;
    public final String amountLabel;

    public WithdrawData(int withdrawCoin, boolean isSelected) {
        this.withdrawCoin = withdrawCoin;
        this.isSelected = isSelected;
        // Integer division drops the remainder, so 25000 coins give "$2" and 9999 coins give "$0";
        // the label shows whole dollars only.
        this.amountLabel = "$" + (withdrawCoin / 10000);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WithdrawData) {
                WithdrawData other = (WithdrawData) o;
                if (this.withdrawCoin == other.withdrawCoin && this.isSelected == other.isSelected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = Integer.hashCode(this.withdrawCoin) * 31;
        return Boolean.hashCode(this.isSelected) + h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BO(withdrawCoin=");
        sb.append(this.withdrawCoin);
        sb.append(", isSelected=");
        return androidx.constraintlayout.core.widgets.analyzer.a_2.w(sb, this.isSelected, ')');
    }
}
