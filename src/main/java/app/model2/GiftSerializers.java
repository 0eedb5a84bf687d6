/*
 * Returns the INSTANCE field of PoolConfigSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class GiftSerializers {
    public final KSerializer serializer() {
        return PoolConfigSerializer.INSTANCE;
    }
}
