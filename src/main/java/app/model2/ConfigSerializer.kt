/*
 * Serializes AccessRecord by hand with kotlinx.serialization; the record pairs a DeviceInfoBean
 * with an access time and a verifyKey string. deserialize reads the three elements into nullable
 * slots, either in order or by index, and fills any slot left empty with a fallback: a fresh
 * DeviceInfoBean, the current time, or a Helper.de result built from a fixed prefix plus that
 * time. serialize writes an element only when the format forces defaults or the value differs from
 * the same fallback, so both directions share one default scheme. The nested bean always goes
 * through DeviceInfoSerializer.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import c.t.e.Helper
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// 定义 Serializer
object ConfigSerializer : GeneratedSerializer<AccessRecord> {
    /**
     * All three elements are marked optional, so the decoder does not reject input that lacks any
     * of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.DX", this, 3).apply {
        addElement("bean", true)
        addElement("accessTime", true)
        addElement("verifyKey", true)
    }

    // 子元素序列化器
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DeviceInfoSerializer,
        Long.serializer(),
        String.serializer()
    )

    // 自定义反序列化逻辑
    override fun deserialize(decoder: Decoder): AccessRecord {
        val descriptor = this.descriptor
        val decoder_composite = decoder.beginStructure(descriptor)
        var bean_f_tmp: DeviceInfoBean? = null
        var accessTime_f_tmp: Long? = null
        var verifyKey_f_tmp: String? = null
        // Sequential mode applies when the decoder promises every element in index order;
        // otherwise the loop accepts indices in any order, and a repeated key overwrites the
        // earlier value.
        if (decoder_composite.decodeSequentially()) {
            bean_f_tmp = decoder_composite.decodeSerializableElement(descriptor, 0, DeviceInfoSerializer, null)
            accessTime_f_tmp = decoder_composite.decodeLongElement(descriptor, 1)
            verifyKey_f_tmp = decoder_composite.decodeStringElement(descriptor, 2)
        } else {
            while (true) {
                when (val index = decoder_composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // The bean decoded so far is handed back as the previous value when the same
                    // key appears again.
                    0 -> bean_f_tmp = decoder_composite.decodeSerializableElement(
                        descriptor,
                        0,
                        DeviceInfoSerializer,
                        bean_f_tmp
                    )

                    1 -> accessTime_f_tmp = decoder_composite.decodeLongElement(descriptor, 1)
                    2 -> verifyKey_f_tmp = decoder_composite.decodeStringElement(descriptor, 2)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed only after all reads and before the record is built, as the
        // decoder protocol requires.
        decoder_composite.endStructure(descriptor)
        // 缺失的字段取默认值
        val bean = bean_f_tmp ?: DeviceInfoBean()
        // The verifyKey fallback is derived from this accessTime. If the input lacks both and the
        // clock reads 1000, accessTime is 1000 and the key is Helper.de of the prefix followed by
        // 1000.
        val accessTime = accessTime_f_tmp ?: System.currentTimeMillis()
        return AccessRecord(
            bean,
            accessTime,
            verifyKey_f_tmp ?: Helper.de("com.example.video.shortsG_Drama13$accessTime")
        )
    }

    // 自定义序列化逻辑
    override fun serialize(encoder: Encoder, value: AccessRecord) {
        value.run {
            val aa = bean
            val bb = accessTime
            val cc = verifyKey
            val descriptor = descriptor
            val composite = encoder.beginStructure(descriptor)
            // The bean is compared with a freshly built DeviceInfoBean, whose defaults read app
            // state at this moment.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || aa != DeviceInfoBean())
                composite.encodeSerializableElement(descriptor, 0, DeviceInfoSerializer, aa)
            // The time is compared against the clock at encode time, so it is written unless it
            // matches that exact millisecond.
            if (composite.shouldEncodeElementDefault(descriptor, 1) || bb != System.currentTimeMillis())
                composite.encodeLongElement(descriptor, 1, bb)
            // The key is compared with the fallback derived from this record's own accessTime. A
            // key that deserialize filled in is therefore omitted, and decoding rebuilds it from
            // the same written time.
            if (composite.shouldEncodeElementDefault(descriptor, 2) || cc != Helper.de("com.example.video.shortsG_Drama13$bb")
            )
                composite.encodeStringElement(
                    descriptor, 2, cc
                )
            composite.endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
