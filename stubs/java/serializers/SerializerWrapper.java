// Stand-in for a kotlinx.serialization collection serializer that R8 renamed into the package
// "serializers" (not a served class): the list serializer of an element serializer, which the
// generated serializers use for List fields. kind is the merged class's variant (callers pass 0).
package serializers;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SerializerWrapper<E> implements KSerializer<List<E>> {
    private final KSerializer<List<E>> list;
    public final int kind;

    public SerializerWrapper(KSerializer<E> element, int kind) {
        this.list = BuiltinSerializersKt.ListSerializer(element);
        this.kind = kind;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return list.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, List<E> value) {
        list.serialize(encoder, value);
    }

    @Override
    public List<E> deserialize(Decoder decoder) {
        return list.deserialize(decoder);
    }
}
