/*
 * Returns RequirementSerializer, the serializer EventBonus decoding checks its mask against.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class EventBonusCompanion {
    public final KSerializer serializer() {
        return RequirementSerializer.INSTANCE;
    }
}
