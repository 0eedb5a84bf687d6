/*
 * Returns the INSTANCE field of DeviceInfoSerializer from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class WithdrawSerializers {
    public final KSerializer serializer() {
        return DeviceInfoSerializer.INSTANCE;
    }
}
