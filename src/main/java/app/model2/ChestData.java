/*
 * Holds one chest's step, coin count, unlock time and state as a serializable value, with
 * ChestsSerializer reached through the Companion field. Decoding builds instances through the
 * masked constructor, which rejects input that lacks any field. Other code uses the plain
 * four-argument constructor. equals, hashCode and toString all cover the same four fields.
 */
package app.model2;

import app.core.TextUtils2;
import kotlinx.serialization.Serializable;

@Serializable
public final class ChestData {
    public final int chestsStep;
    public final int chestsCoins;
    /**
     * Unlike step and coins, unlock time and state are mutable, and changing either one changes
     * the results of equals and hashCode.
     */
    public int unlockTime;
    public int chestsState;
    public static final ChestDataCompanion Companion = new ChestDataCompanion();

    // Deserialization constructor: all four fields must be present in the seen mask.
    public ChestData(int seen, int chestsStep, int chestsCoins, int unlockTime, int chestsState) {
        // 15 is the low four bits, one per field in declaration order. A mask of 7 lacks bit 3, so
        // the helper throws a MissingFieldException that describes the gap, and the throw null
        // after it is not reached.
        if (15 != (seen & 0xf)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 15, ChestsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.chestsStep = chestsStep;
        this.chestsCoins = chestsCoins;
        this.unlockTime = unlockTime;
        this.chestsState = chestsState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChestData)) {
            return false;
        }
        ChestData other = (ChestData) o;
        if (this.chestsStep != other.chestsStep) {
            return false;
        }
        if (this.chestsCoins != other.chestsCoins) {
            return false;
        }
        if (this.unlockTime != other.unlockTime) {
            return false;
        }
        return this.chestsState == other.chestsState;
    }

    @Override
    public final int hashCode() {
        int h = Integer.hashCode(this.chestsStep) * 31;
        int h2 = androidx.constraintlayout.core.widgets.analyzer.a_2.a(this.chestsCoins, h, 31);
        int h3 = androidx.constraintlayout.core.widgets.analyzer.a_2.a(this.unlockTime, h2, 31);
        return Integer.hashCode(this.chestsState) + h3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BN(chestsStep=");
        sb.append(this.chestsStep);
        sb.append(", chestsCoins=");
        sb.append(this.chestsCoins);
        sb.append(", unlockTime=");
        sb.append(this.unlockTime);
        sb.append(", chestsState=");
        return TextUtils2.appendIntChar(sb, this.chestsState, ')');
    }

    public ChestData(int chestsStep, int chestsCoins, int unlockTime, int chestsState) {
        this.chestsStep = chestsStep;
        this.chestsCoins = chestsCoins;
        this.unlockTime = unlockTime;
        this.chestsState = chestsState;
    }
}
