/*
 * Returns the INSTANCE field of ApiResponseSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class TaskSerializers {
    public final KSerializer serializer() {
        return ApiResponseSerializer.INSTANCE;
    }
}
