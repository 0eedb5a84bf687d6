/*
 * Returns the INSTANCE field of VideoPageSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class BannerSerializers {
    public final KSerializer serializer() {
        return VideoPageSerializer.INSTANCE;
    }
}
