/*
 * Returns the INSTANCE field of UnlockSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class UnlockSerializers {
    public final KSerializer serializer() {
        return UnlockSerializer.INSTANCE;
    }
}
