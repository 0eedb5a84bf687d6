/*
 * Returns the INSTANCE field of PageDataSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class CoinSerializers {
    public final KSerializer serializer() {
        return PageDataSerializer.INSTANCE;
    }
}
