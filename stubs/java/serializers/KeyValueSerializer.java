// Stand-in for a kotlinx.serialization collection serializer that R8 renamed into the package
// "serializers" (not a served class): the map serializer of a key and a value serializer, which the
// generated serializers use for Map fields. kind is the merged class's variant (callers pass 1).
package serializers;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class KeyValueSerializer<K, V> implements KSerializer<Map<K, V>> {
    private final KSerializer<Map<K, V>> map;
    public final int kind;

    public KeyValueSerializer(KSerializer<K> key, KSerializer<V> value, int kind) {
        this.map = BuiltinSerializersKt.MapSerializer(key, value);
        this.kind = kind;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return map.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Map<K, V> value) {
        map.serialize(encoder, value);
    }

    @Override
    public Map<K, V> deserialize(Decoder decoder) {
        return map.deserialize(decoder);
    }
}
