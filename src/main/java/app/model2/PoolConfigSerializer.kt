/*
 * Converts app.dto.PoolEntry, imported as EA, to and from eleven elements under the serial name
 * g.EA, and the descriptor marks every element required. deserialize reads the elements in index
 * order or by index and passes them positionally to the EA constructor. serialize always writes
 * all eleven in index order, so the output never leaves one out. Several serial names differ from
 * the properties they map to: uname is userName, picture is avatarLink, bannerPictureUrl is
 * bannerImgLink and telegramUrl is tgLink.
 */
package app.model2

import app.dto.PoolEntry as EA
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object PoolConfigSerializer: GeneratedSerializer<EA> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.EA", this, 11)
        .apply {
            addElement("id", false)
            addElement("uid", false)
            addElement("poolId", false)
            addElement("uname", false)
            addElement("picture", false)
            addElement("operationOrder", false)
            addElement("bannerPictureUrl", false)
            addElement("telegramUrl", false)
            addElement("type", false)
            addElement("labelId", false)
            addElement("status", false)
        }

    /**
     * The order here must follow the descriptor. Element 5, operationOrder, is the only nullable
     * one, and elements 0 and 9 are the Int elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer.nullable,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            StringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): EA {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        // Nothing records which indices were read, so these starting values are what the
        // constructor receives for any element the input lacks. For example, input holding only id
        // 7 yields a uid of "" and an operationOrder of null.
        var id: Int = 0
        var uid: String = ""
        var poolId: String = ""
        var uname: String = ""
        var picture: String = ""

        var operationOrder: Int? = null
        var bannerPictureUrl: String = ""
        var telegramUrl: String = ""
        var type: String = ""
        var labelId: Int = 0
        var status: String = ""

        if (input.decodeSequentially()) {
            id = input.decodeIntElement(desc, 0)
            uid = input.decodeStringElement(desc, 1)
            poolId = input.decodeStringElement(desc, 2)
            uname = input.decodeStringElement(desc, 3)
            picture = input.decodeStringElement(desc, 4)

            operationOrder = input.decodeNullableSerializableElement(desc, 5, IntSerializer, null)
            bannerPictureUrl = input.decodeStringElement(desc, 6)
            telegramUrl = input.decodeStringElement(desc, 7)
            type = input.decodeStringElement(desc, 8)
            labelId = input.decodeIntElement(desc, 9)

            status = input.decodeStringElement(desc, 10)

        } else {
            // break@loop ends the while from inside the when. Indices above 10 raise
            // UnknownFieldException.
            loop@ while (true) {
                val index = input.decodeElementIndex(desc)
                when (index) {
                    CompositeDecoder.Companion.DECODE_DONE -> break@loop
                    0 -> id = input.decodeIntElement(desc, 0)
                    1 -> uid = input.decodeStringElement(desc, 1)
                    2 -> poolId = input.decodeStringElement(desc, 2)
                    3 -> uname = input.decodeStringElement(desc, 3)
                    4 -> picture = input.decodeStringElement(desc, 4)
                    // Passing the current value as the previous one only matters if the element
                    // repeats. A JSON null sets operationOrder to null.
                    5 ->
                        operationOrder = input.decodeNullableSerializableElement(desc, 5, IntSerializer, operationOrder)

                    6 -> bannerPictureUrl = input.decodeStringElement(desc, 6)
                    7 -> telegramUrl = input.decodeStringElement(desc, 7)
                    8 -> type = input.decodeStringElement(desc, 8)
                    9 -> labelId = input.decodeIntElement(desc, 9)
                    10 -> status = input.decodeStringElement(desc, 10)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(desc)
        // The arguments are positional, so reordering the descriptor's elements or EA's
        // constructor parameters means changing this call to match.
        return EA(
            id,
            uid,
            poolId,
            uname,
            picture,
            operationOrder,
            bannerPictureUrl,
            telegramUrl,
            type,
            labelId,
            status,
        )
    }

    override fun serialize(encoder: Encoder, value: EA) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        // Every element is written regardless of defaults. A null operationOrderId is written as
        // an explicit null through encodeNullableSerializableElement.
        output.encodeIntElement(desc, 0, value.id)
        output.encodeStringElement(desc, 1, value.uid)
        output.encodeStringElement(desc, 2, value.poolId)
        output.encodeStringElement(desc, 3, value.userName)
        output.encodeStringElement(desc, 4, value.avatarLink)

        output.encodeNullableSerializableElement(desc, 5, IntSerializer, value.operationOrderId)
        output.encodeStringElement(desc, 6, value.bannerImgLink)
        output.encodeStringElement(desc, 7, value.tgLink)
        output.encodeStringElement(desc, 8, value.type)
        output.encodeIntElement(desc, 9, value.labelId)
        output.encodeStringElement(desc, 10, value.status)

        output.endStructure(desc)
    }

    /**
     * EA takes no type arguments, so this returns no serializers for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

}
