/*
 * Returns the INSTANCE field of ConfigSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class DailyRewardSerializers {
    public final KSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
