/*
 * Returns the INSTANCE of FileEntrySerializer from app.dto through its serializer method.
 */
package app.model2;

import app.dto.FileEntrySerializer;
import kotlinx.serialization.KSerializer;

public final class RewardSerializers {
    public final KSerializer serializer() {
        return FileEntrySerializer.INSTANCE;
    }
}
