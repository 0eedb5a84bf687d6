/*
 * Returns the INSTANCE of DsSerializer, imported from app.dto, from serializer().
 */
package app.model2;

import app.dto.DsSerializer;
import kotlinx.serialization.KSerializer;

public final class RewardDataSerializers {
    public final KSerializer serializer() {
        return DsSerializer.INSTANCE;
    }
}
