/*
 * Returns the INSTANCE field of BeanSerializer2 from its serializer method.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class TimerSerializers {
    public final KSerializer serializer() {
        return BeanSerializer2.INSTANCE;
    }
}
