/*
 * Returns the INSTANCE field of AdConfigSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class TaskDataSerializers {
    public final KSerializer serializer() {
        return AdConfigSerializer.INSTANCE;
    }
}
