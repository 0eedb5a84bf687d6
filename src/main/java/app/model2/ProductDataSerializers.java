/*
 * Returns the INSTANCE field of GiftDmSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ProductDataSerializers {
    public final KSerializer serializer() {
        return GiftDmSerializer.INSTANCE;
    }
}
