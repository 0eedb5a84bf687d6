/*
 * Serializable bonus with a type, a double amount and a required count, reached through
 * RequirementSerializer via the Companion field. Decoding uses the masked constructor, where type
 * may be absent. Direct creation uses the three-argument constructor, whose argument order is
 * type, requires, amount rather than the field order.
 */
package app.model2;

import app.core.TextUtils2;
import kotlinx.serialization.Serializable;

@Serializable
public final class EventBonus {
    public final int type;
    public final double amount;
    public final int requires;
    public static final EventBonusCompanion Companion = new EventBonusCompanion();

    // Deserialization constructor: amount and requires are mandatory, type defaults to 0.
    public EventBonus(double amount, int seen, int type, int requires) {
        // 6 covers bits 1 and 2, which are amount and requires. A mask of 3 gives 3 & 6 = 2, so
        // decoding fails, while a mask of 6 passes.
        if (6 != (seen & 6)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 6, RequirementSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // With mask 6 the type bit is clear, so type becomes 0 whatever value was passed; a mask
        // of 7 keeps the passed value.
        this.type = (seen & 1) == 0 ? 0 : type;
        this.amount = amount;
        this.requires = requires;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventBonus)) {
            return false;
        }
        EventBonus other = (EventBonus) o;
        if (this.type != other.type) {
            return false;
        }
        if (Double.compare(this.amount, other.amount) != 0) {
            return false;
        }
        return this.requires == other.requires;
    }

    @Override
    public final int hashCode() {
        int h = Integer.hashCode(this.type) * 31;
        int h2 = (Double.hashCode(this.amount) + h) * 31;
        return Integer.hashCode(this.requires) + h2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EB(type=");
        sb.append(this.type);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", requires=");
        return TextUtils2.appendIntChar(sb, this.requires, ')');
    }

    public EventBonus(int type, int requires, double amount) {
        this.type = type;
        this.amount = amount;
        this.requires = requires;
    }
}
