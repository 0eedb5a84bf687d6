/*
 * Returns the INSTANCE field of BeanSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ShopSerializers {
    public final KSerializer serializer() {
        return BeanSerializer.INSTANCE;
    }
}
