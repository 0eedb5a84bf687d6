/*
 * Returns the INSTANCE field of DnSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ChestDataSerializers {
    public final KSerializer serializer() {
        return DnSerializer.INSTANCE;
    }
}
