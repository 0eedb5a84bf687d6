/*
 * Converts DeviceBean to and from the serial form named g.DU.Bean, where all four string elements
 * are optional. deserialize reads the elements either in one fixed order or by index, fills any
 * missing one with the same default DeviceBean uses, and then builds the bean. serialize writes
 * the elements in index order and leaves out any value that equals that default, unless the format
 * asks for defaults. The default literals and expressions here must stay equal to DeviceBean's, or
 * a value left out on write would come back different on read.
 */
package app.model2

import app.settings.UserPrefs
import com.blankj.utilcode.util.f_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object BeanSerializer2 : GeneratedSerializer<DeviceBean> {

    override val descriptor: SerialDescriptor
                get() = _desc

    /**
     * The true flag marks each element optional, which matches the fallbacks in deserialize and
     * the omissions in serialize. Passing this lets the descriptor take its element descriptors
     * from childSerializers.
     */
    private val _desc =
        PluginGeneratedSerialDescriptor(
            "g.DU.Bean",
            this,
            4
        ).apply {
            addElement("channel", true)
            addElement("pkgId", true)
            addElement("devId", true)
            addElement("googleId", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer
        )

    override fun deserialize(decoder: Decoder): DeviceBean {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Each local starts as null, so a null left afterwards means that element never arrived.
        var flag0: String? = null
        var flag1: String? = null
        var flag2: String? = null
        var flag3: String? = null

        // The format picks sequential mode only when it can promise every element in index order,
        // so all four are read directly. Otherwise the loop reads indices until DECODE_DONE and
        // rejects any index outside 0..3.
        if (input.decodeSequentially()) {
            flag0 = input.decodeStringElement(desc, 0)
            flag1 = input.decodeStringElement(desc, 1)
            flag2 = input.decodeStringElement(desc, 2)
            flag3 = input.decodeStringElement(desc, 3)
        } else {
            var active = true
            while (active) {
                when (val idx = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> active = false
                    0 -> {
                        flag0 = input.decodeStringElement(desc, 0)
                    }

                    1 -> {
                        flag1 = input.decodeStringElement(desc, 1)
                    }

                    2 -> {
                        flag2 = input.decodeStringElement(desc, 2)
                    }

                    3 -> {
                        flag3 = input.decodeStringElement(desc, 3)
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }

        input.endStructure(desc)

        // The fallbacks are evaluated at decode time, so devId and googleId take whatever f_2.a()
        // and UserPrefs.savedVersion give at that moment. A null savedVersion becomes an empty
        // string.
        return DeviceBean(
            flag0 ?: "G_Drama13",
            flag1 ?: "com.example.video.shorts",
            flag2 ?: f_2.a(),
            flag3 ?: (UserPrefs.savedVersion ?: "")
        )
    }

    override fun serialize(encoder: Encoder, value: DeviceBean) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        val googleId = value.googleId
        val devId = value.devId
        val pkgId = value.pkgId
        val channel = value.channel

        // Example: with defaults not forced, a channel of "G_Drama13" is skipped and then restored
        // on read, while a channel of "X" is written.
        if (
            output.shouldEncodeElementDefault(desc, 0)
            || channel != "G_Drama13"
        ) {
            output.encodeStringElement(desc, 0, channel)
        }

        if (
            output.shouldEncodeElementDefault(desc, 1)
            || pkgId != "com.example.video.shorts"
        ) {
            output.encodeStringElement(desc, 1, pkgId)
        }

        // f_2.a() is called again here for the comparison, so devId is written whenever it differs
        // from the result of this call.
        if (
            output.shouldEncodeElementDefault(desc, 2)
            || devId != f_2.a()
        ) {
            output.encodeStringElement(desc, 2, devId)
        }



        if (
            output.shouldEncodeElementDefault(desc, 3)
            || googleId != (UserPrefs.savedVersion ?: "")
        ) {
            output.encodeStringElement(desc, 3, googleId)
        }

        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY


}
