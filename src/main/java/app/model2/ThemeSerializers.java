/*
 * Returns the INSTANCE field of ChestInfoListSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ThemeSerializers {
    public final KSerializer serializer() {
        return ChestInfoListSerializer.INSTANCE;
    }
}
