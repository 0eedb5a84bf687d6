/*
 * Returns the INSTANCE field of IdNameTypeSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class SignDataSerializers {
    public final KSerializer serializer() {
        return IdNameTypeSerializer.INSTANCE;
    }
}
