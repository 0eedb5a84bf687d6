/*
 * Returns the INSTANCE field of InstallInfoSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ChestSerializers {
    public final KSerializer serializer() {
        return InstallInfoSerializer.INSTANCE;
    }
}
