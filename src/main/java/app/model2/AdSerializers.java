/*
 * Returns the INSTANCE field of VerifyDataSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class AdSerializers {
    public final KSerializer serializer() {
        return VerifyDataSerializer.INSTANCE;
    }
}
