/*
 * Returns the INSTANCE field of AccessTokenSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class MedalSerializers {
    public final KSerializer serializer() {
        return AccessTokenSerializer.INSTANCE;
    }
}
