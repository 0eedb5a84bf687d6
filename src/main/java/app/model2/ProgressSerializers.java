/*
 * Returns the INSTANCE field of PurchaseInfoSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ProgressSerializers {
    public final KSerializer serializer() {
        return PurchaseInfoSerializer.INSTANCE;
    }
}
