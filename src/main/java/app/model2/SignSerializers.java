/*
 * Returns the INSTANCE field of ValueInfoSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class SignSerializers {
    public final KSerializer serializer() {
        return ValueInfoSerializer.INSTANCE;
    }
}
