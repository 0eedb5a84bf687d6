/*
 * Gives DailyStats's Companion field access to the INSTANCE of DailyDataSerializer.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class DailyStatsCompanion {
    public final KSerializer serializer() {
        return DailyDataSerializer.INSTANCE;
    }
}
