/*
 * Returns the INSTANCE field of CountryUrlSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class WithdrawDataSerializers {
    public final KSerializer serializer() {
        return CountryUrlSerializer.INSTANCE;
    }
}
