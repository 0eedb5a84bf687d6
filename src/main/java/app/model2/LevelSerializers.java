/*
 * Returns the INSTANCE field of SessionRecordSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class LevelSerializers {
    public final KSerializer serializer() {
        return SessionRecordSerializer.INSTANCE;
    }
}
