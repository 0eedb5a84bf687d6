/*
 * Serializes CountryInfo as three required strings (country, platform and url) under the serial
 * name g.DO. deserialize collects them either in order or by index, and then unwraps each with !!.
 * Input lacking any of the three therefore ends in a NullPointerException instead of a
 * missing-field error. serialize writes all three in index order every time.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

// 国家信息 GeneratedSerializer
object CountryUrlSerializer : GeneratedSerializer<CountryInfo> {
    override val descriptor: SerialDescriptor =
        (PluginGeneratedSerialDescriptor("g.DO", this, 3).apply {
            // Each element is marked required with false; unlike the other serializers here, none
            // of them has a fallback value.
            addElement("country", false)
            addElement("platform", false)
            addElement("url", false)
        }) as PluginGeneratedSerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer()
        )

    override fun deserialize(decoder: Decoder): CountryInfo {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var country: String? = null
        var platform: String? = null
        var url: String? = null
        // The sequential path reads indices 0 to 2 directly. The loop accepts any order, lets a
        // duplicate key replace the earlier value, and throws on an index above 2.
        if (composite.decodeSequentially()) {
            country = composite.decodeStringElement(descriptor, 0)
            platform = composite.decodeStringElement(descriptor, 1)
            url = composite.decodeStringElement(descriptor, 2)
        } else {
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> country = composite.decodeStringElement(descriptor, 0)
                    1 -> platform = composite.decodeStringElement(descriptor, 1)
                    2 -> url = composite.decodeStringElement(descriptor, 2)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The !! unwraps turn any element absent from the input into a failure at this point.
        return CountryInfo(country!!, platform!!, url!!)
    }

    /**
     * With no defaults to compare against, all three strings are written unconditionally.
     */
    override fun serialize(encoder: Encoder, value: CountryInfo) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.country)
        composite.encodeStringElement(descriptor, 1, value.platform)
        composite.encodeStringElement(descriptor, 2, value.url)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
