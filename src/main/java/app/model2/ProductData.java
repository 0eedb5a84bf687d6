/*
 * Describes one purchasable option: a coin count, an hour count, a selection flag, and an hour
 * label built once in the constructor. Only isSelected can change after construction.
 */
package app.model2;

import app.core.TextUtils2;

public final class ProductData {
    public final int productCoin;
    public boolean isSelected;
    public final int productHour;
    public final String hourLabel;

    public ProductData(int productCoin, boolean isSelected, int productHour) {
        this.productCoin = productCoin;
        this.isSelected = isSelected;
        this.productHour = productHour;
        // The label is computed from productHour, so 24 gives "24h". equals and hashCode leave the
        // label out, but because it follows from productHour, equal objects still carry equal
        // labels.
        this.hourLabel = productHour + "h";
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProductData) {
                ProductData other = (ProductData) o;
                // isSelected takes part in equality, so toggling it changes the results of both
                // equals and hashCode.
                if (this.productCoin == other.productCoin && this.isSelected == other.isSelected && this.productHour == other.productHour) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = androidx.constraintlayout.core.widgets.analyzer.a_2.c(Integer.hashCode(this.productCoin) * 31, 31, this.isSelected);
        return Integer.hashCode(this.productHour) + h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BF(productCoin=");
        sb.append(this.productCoin);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", productHour=");
        return TextUtils2.appendIntChar(sb, this.productHour, ')');
    }
}
