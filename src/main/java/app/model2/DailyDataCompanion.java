/*
 * Gives DailyData's Companion field access to the INSTANCE of DayRewardSerializer.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class DailyDataCompanion {
    public final KSerializer serializer() {
        return DayRewardSerializer.INSTANCE;
    }
}
