/*
 * Converts the generic envelope DjResponse<Data> to and from five elements under the serial name
 * g.DJ, using a serializer supplied for the data payload. msg, code and time are required, while
 * currTime and data are optional and nullable. On read, a bit mask records which elements
 * appeared, so an absent currTime can be told apart from an explicit null. On write, currTime and
 * data are left out when they equal what an absent element would decode to, so a written value
 * reads back the same.
 */
package app.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * TypeToken_0 serializes the data payload. It is wrapped as nullable for element 4 and is also
 * reported as the only type-argument serializer.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
class ResponseSerializer<Data : Any>(
    @Suppress("PropertyName") val TypeToken_0: KSerializer<Data>
) : GeneratedSerializer<DjResponse<Data>> {

    override val descriptor: SerialDescriptor
                get() = _desc

    /**
     * Each instance builds its own descriptor and passes itself, so the descriptor can reach
     * childSerializers, which include this instance's data serializer.
     */
    private val _desc =
        PluginGeneratedSerialDescriptor(
            "g.DJ",
            this,
            5
        ).apply {

            addElement("msg", false)
            addElement("code", false)
            addElement("time", false)

            addElement("currTime", true)
            addElement("data", true)

        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            StringSerializer,   // msg
            IntSerializer,      // code
            LongSerializer,     // time
            StringSerializer.nullable,  // currTime
            TypeToken_0.nullable                 // data
        )

    override fun deserialize(decoder: Decoder): DjResponse<Data> {

        val desc = descriptor
        val input = decoder.beginStructure(desc)

        val tmp = TypeToken_0

        var flag0 = "" // msg
        var flag1 = 0  // code
        var flag2 = 0L // time

        var flag3: String? = null // currTime
        var flag4: Data? = null   // data

        // bits0 gets bit 1 shl index set for each element read, for example 8 for currTime and 16
        // for data.
        var bits0 = 0


        if (input.decodeSequentially()) {
            flag0 = input.decodeStringElement(desc, 0)      // msg
            flag1 = input.decodeIntElement(desc, 1)         // code
            flag2 = input.decodeLongElement(desc, 2)        // time

            // currTime
            flag3 = input.decodeNullableSerializableElement(
                desc,
                3,
                StringSerializer,
                null
            )

            // data
            flag4 = input.decodeNullableSerializableElement(
                desc,
                4,
                tmp,
                null
            )

            // Sequential mode reads all five elements, so every bit is set and currTime keeps its
            // decoded value, which may be null.
            bits0 = 0b11111

        } else {
            var active = true
            while (active) {
                when (val idx = input.decodeElementIndex(desc)) {
                    CompositeDecoder.Companion.DECODE_DONE -> active = false

                    0 -> {
                        flag0 = input.decodeStringElement(desc, 0)
                        bits0 = bits0 or 1
                    }

                    1 -> {
                        flag1 = input.decodeIntElement(desc, 1)
                        bits0 = bits0 or 2
                    }

                    2 -> {
                        flag2 = input.decodeLongElement(desc, 2)
                        bits0 = bits0 or 4
                    }

                    // Bit 8 is set even when the decoded value is null, which is what keeps an
                    // explicit null from being replaced below.
                    3 -> {
                        flag3 = input.decodeNullableSerializableElement(
                            desc,
                            3,
                            StringSerializer,
                            flag3
                        )
                        bits0 = bits0 or 8
                    }

                    4 -> {
                        flag4 = input.decodeNullableSerializableElement(
                            desc,
                            4,
                            tmp,
                            flag4
                        )
                        bits0 = bits0 or 0x10
                    }

                    else -> throw UnknownFieldException(idx)
                }
            }
        }

        input.endStructure(desc)

        // Example: input with msg, code and a time of 42 but no currTime leaves bits0 at 7, so
        // currTime becomes "42". Input with currTime null sets bit 8, so currTime stays null.
        return DjResponse(
            flag0,
            flag1,
            flag2,
            // an absent currTime defaults to the time value; an explicit null stays null
            if ((bits0 and 8) == 0) flag2.toString() else flag3,
            flag4
        )
    }


    override fun serialize(encoder: Encoder, value: DjResponse<Data>) {
        val msg = value.msg

        val desc = descriptor
        val output = encoder.beginStructure(desc)

        output.encodeStringElement(desc, 0, msg)        // msg
        output.encodeIntElement(desc, 1, value.code)    // code

        val time = value.time
        output.encodeLongElement(desc, 2, time)         // time

        val currTime = value.currTime
        // currTime is skipped only when it equals the decimal text of time, which is the value a
        // read would rebuild. An explicit null differs from that text, so it is written as null.
        if (
            output.shouldEncodeElementDefault(desc, 3)
            || currTime != time.toString()
        ) {

            output.encodeNullableSerializableElement(
                desc, 3, StringSerializer, currTime
            )
        }

        val data = value.data
        // A null data is left out unless defaults are forced, because an absent element already
        // decodes to null.
        if (
            output.shouldEncodeElementDefault(desc, 4)
            || data != null
        ) {

            output.encodeNullableSerializableElement(
                desc, 4, TypeToken_0, data
            )
        }

        output.endStructure(desc)
    }

    /**
     * Reports the data serializer as the serializer for the Data type argument.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(TypeToken_0)
}
