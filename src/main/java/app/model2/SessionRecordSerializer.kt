// Built on the serialization plugin's internal helpers, like a generated serializer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(
    kotlinx.serialization.InternalSerializationApi::class,
    kotlinx.serialization.ExperimentalSerializationApi::class
)

package app.model2

import c.t.e.Helper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes AccessToken2 as three optional elements: an AppInfo under bean, a long
 * accessTime and a string verifyKey. On output, any element that matches its default is left out.
 */
object SessionRecordSerializer : GeneratedSerializer<AccessToken2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.DZ", this, 3).apply {
        addElement("bean", true)
        addElement("accessTime", true)
        addElement("verifyKey", true)
    }

    /**
     * All three child serializers are fixed objects, so no lazy table is consulted, unlike the
     * other serializers here.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(
        BeanSerializer, LongSerializer, StringSerializer
    )

    /**
     * Absent elements leave appData and signature null and timestamp 0. The mask gets 0x1, 0x2 and
     * 0x4 for bean, accessTime and verifyKey, and 0x7 in sequential mode. Any other index throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): AccessToken2 {
        val cd  = decoder.beginStructure(descriptor)

        var appData: AppInfo? = null
        var timestamp: Long = 0L
        var signature: String? = null
        var mask = 0

        if (cd.decodeSequentially()) {
            appData = cd.decodeSerializableElement(descriptor, 0, BeanSerializer)
            timestamp = cd.decodeLongElement(descriptor, 1)
            signature = cd.decodeStringElement(descriptor, 2)
            mask = 0x7
        } else {
            var loop = true
            while (loop) {
                when (val index = cd.decodeElementIndex(descriptor)) {
                    -1 -> loop = false

                    0 -> {
                        appData = cd.decodeSerializableElement(descriptor, 0, BeanSerializer, appData)
                        mask = mask or 0x1
                    }

                    1 -> {
                        timestamp = cd.decodeLongElement(descriptor, 1)
                        mask = mask or 0x2
                    }

                    2 -> {
                        signature = cd.decodeStringElement(descriptor, 2)
                        mask = mask or 0x4
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        cd.endStructure(descriptor)
        return AccessToken2(
            mask, appData, timestamp, signature
        )
    }

    override fun serialize(encoder: Encoder, value: AccessToken2) {
        val out = encoder.beginStructure(descriptor)
        val b = value.bean
        val ts = value.accessTime
        val sig = value.verifyKey

        // bean is compared with a freshly built AppInfo() and is skipped when equal to it, unless
        // defaults are requested.
        if (out.shouldEncodeElementDefault(descriptor, 0) || b != AppInfo()) {
            out.encodeSerializableElement(descriptor, 0, BeanSerializer, b)
        }
        // The default is the clock reading taken at this moment, so the time is left out only if
        // it equals that reading to the millisecond.
        if (out.shouldEncodeElementDefault(descriptor, 1) || ts != System.currentTimeMillis()) {
            out.encodeLongElement(descriptor, 1, ts)
        }
        // The default depends on this record's own time. With ts 1000, the key is compared with
        // the result of Helper.de on the constant text followed by 1000, and it is skipped when
        // the two match.
        if (out.shouldEncodeElementDefault(descriptor, 2) || sig != Helper.de("YOUR_VERIFY_SALT" + ts)) {
            out.encodeStringElement(descriptor, 2, sig)
        }

        out.endStructure(descriptor)
    }
}
