/*
 * Returns ChestsSerializer, the same serializer ChestData reports missing fields against.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ChestDataCompanion {
    public final KSerializer serializer() {
        return ChestsSerializer.INSTANCE;
    }
}
