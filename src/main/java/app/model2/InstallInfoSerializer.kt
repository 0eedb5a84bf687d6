/*
 * Converts DeviceInfo2 to and from a structure named "g.DW" with thirteen elements. Only baseId,
 * devIP, version and payAccount (indices 0, 3, 4 and 9) are optional and nullable; all other
 * elements are required. Decoding reads everything in sequence when the format allows it, or
 * otherwise loops over the reported indices and builds a presence mask that goes to the
 * DeviceInfo2 constructor. Encoding always writes the required elements. It writes an optional one
 * unless defaults may be omitted and the value equals 0 or the empty string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object InstallInfoSerializer : GeneratedSerializer<DeviceInfo2> {
    /**
     * true marks an element optional and false marks it required. The call order fixes indices 0
     * to 12, which the serializers, the decoders and the encoder all rely on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("g.DW", this, 13).apply {
            addElement("baseId", true)
            addElement("channel", false)
            addElement("devId", false)
            addElement("devIP", true)
            addElement("version", true)
            addElement("devLang", false)
            addElement("googleId", false)
            addElement("id", false)
            addElement("pkgId", false)
            addElement("payAccount", true)
            addElement("timeInstall", false)
            addElement("timeUpdate", false)
            addElement("userData", false)
        }

    /**
     * The entries follow descriptor order: index 0 is a nullable Int, index 7 (id) is a plain Int,
     * indices 3, 4 and 9 are nullable Strings, and the rest are non-null Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = IntSerializer
        val stringSerializer = StringSerializer
        return arrayOf(
            intSerializer.nullable,
            stringSerializer, stringSerializer, stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer, stringSerializer, intSerializer, stringSerializer, stringSerializer.nullable,
            stringSerializer, stringSerializer, stringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): DeviceInfo2 {
        val descriptorNew = descriptor
        val composite = decoder.beginStructure(descriptorNew)
        // In sequential mode every element is read once in index order. The mask 8191 sets bits 0
        // to 12, marking all thirteen elements as present.
        if (composite.decodeSequentially()) {
            val baseId = composite.decodeNullableSerializableElement(descriptorNew, 0, IntSerializer, null)
            val channel = composite.decodeStringElement(descriptorNew, 1)
            val devId = composite.decodeStringElement(descriptorNew, 2)
            val devIP = composite.decodeNullableSerializableElement(descriptorNew, 3, StringSerializer, null)
            val version = composite.decodeNullableSerializableElement(descriptorNew, 4, StringSerializer, null)
            val devLang = composite.decodeStringElement(descriptorNew, 5)
            val googleId = composite.decodeStringElement(descriptorNew, 6)
            val id = composite.decodeIntElement(descriptorNew, 7)
            val pkgId = composite.decodeStringElement(descriptorNew, 8)
            val payAccount = composite.decodeNullableSerializableElement(descriptorNew, 9, StringSerializer, null)
            val timeInstall = composite.decodeStringElement(descriptorNew, 10)
            val timeUpdate = composite.decodeStringElement(descriptorNew, 11)
            val userData = composite.decodeStringElement(descriptorNew, 12)
            composite.endStructure(descriptorNew)
            return DeviceInfo2(
                8191,
                baseId, channel, devId, devIP, version, devLang,
                googleId, id, pkgId, payAccount, timeInstall, timeUpdate, userData
            )
        }

        // This path handles elements in any order or missing. Unread fields keep these
        // placeholders, and index collects one bit per element that arrived.
        var continueLoop = true
        // bit i is set once element i has been read
        var index = 0
        var baseId: Int? = null
        var channel: String = ""
        var devId: String = ""
        var devIP: String? = null
        var version: String? = null
        var devLang: String = ""
        var googleId: String = ""
        var id: Int = 0
        var pkgId: String = ""
        var payAccount: String? = null
        var timeInstall: String = ""
        var timeUpdate: String = ""
        var userData: String = ""
        while (continueLoop) {
            val elemIndex = composite.decodeElementIndex(descriptorNew)
            // -1 ends the loop, and indices above 12 throw UnknownFieldException. Each known index
            // sets bit 1 shl index, so reading id (index 7) ORs in 128, and reading all thirteen
            // elements gives 8191.
            when (elemIndex) {
                -1 -> continueLoop = false
                0 -> {
                    baseId = composite.decodeNullableSerializableElement(descriptorNew, 0, IntSerializer, baseId)
                    index = index or 1
                }
                1 -> {
                    channel = composite.decodeStringElement(descriptorNew, 1)
                    index = index or 2
                }
                2 -> {
                    devId = composite.decodeStringElement(descriptorNew, 2)
                    index = index or 4
                }
                3 -> {
                    devIP = composite.decodeNullableSerializableElement(descriptorNew, 3, StringSerializer, devIP)
                    index = index or 8
                }
                4 -> {
                    version = composite.decodeNullableSerializableElement(descriptorNew, 4, StringSerializer, version)
                    index = index or 16
                }
                5 -> {
                    devLang = composite.decodeStringElement(descriptorNew, 5)
                    index = index or 32
                }
                6 -> {
                    googleId = composite.decodeStringElement(descriptorNew, 6)
                    index = index or 64
                }
                7 -> {
                    id = composite.decodeIntElement(descriptorNew, 7)
                    index = index or 128
                }
                8 -> {
                    pkgId = composite.decodeStringElement(descriptorNew, 8)
                    index = index or 256
                }
                9 -> {
                    payAccount = composite.decodeNullableSerializableElement(descriptorNew, 9, StringSerializer, payAccount)
                    index = index or 512
                }
                10 -> {
                    timeInstall = composite.decodeStringElement(descriptorNew, 10)
                    index = index or 1024
                }
                11 -> {
                    timeUpdate = composite.decodeStringElement(descriptorNew, 11)
                    index = index or 2048
                }
                12 -> {
                    userData = composite.decodeStringElement(descriptorNew, 12)
                    index = index or 4096
                }
                else -> throw UnknownFieldException(elemIndex)
            }
        }
        // This is called once the -1 end marker has been seen, closing the structure opened by
        // beginStructure.
        composite.endStructure(descriptorNew)
        return DeviceInfo2(
            index, baseId, channel, devId, devIP, version, devLang, googleId,
            id, pkgId, payAccount, timeInstall, timeUpdate, userData
        )
    }

    override fun serialize(encoder: Encoder, value: DeviceInfo2) {
        val descriptorNew = descriptor
        val composite = encoder.beginStructure(descriptorNew)
        // The condition reads as shouldEncode || baseId != 0. When defaults are omitted, a baseId
        // of 0 is skipped, while null is not equal to 0 and is written as null.
        if (!(!composite.shouldEncodeElementDefault(descriptorNew, 0) && value.baseId == 0)) {
            composite.encodeNullableSerializableElement(descriptorNew, 0, IntSerializer, value.baseId)
        }
        // Required elements are written with no default check, so they are always present in the
        // output.
        composite.encodeStringElement(descriptorNew, 1, value.channel)
        composite.encodeStringElement(descriptorNew, 2, value.devId)
        // devIP is skipped only for the empty string when defaults may be omitted; a null devIP is
        // written as null.
        if (!(!composite.shouldEncodeElementDefault(descriptorNew, 3) && value.devIP == "")) {
            composite.encodeNullableSerializableElement(descriptorNew, 3, StringSerializer, value.devIP)
        }
        // version follows the same empty-string rule as devIP.
        if (!(!composite.shouldEncodeElementDefault(descriptorNew, 4) && value.version == "")) {
            composite.encodeNullableSerializableElement(descriptorNew, 4, StringSerializer, value.version)
        }
        composite.encodeStringElement(descriptorNew, 5, value.devLang)
        composite.encodeStringElement(descriptorNew, 6, value.googleId)
        composite.encodeIntElement(descriptorNew, 7, value.id)
        composite.encodeStringElement(descriptorNew, 8, value.pkgId)
        // payAccount also uses the empty string as its default, so null is still written.
        if (!(!composite.shouldEncodeElementDefault(descriptorNew, 9) && value.payAccount == "")) {
            composite.encodeNullableSerializableElement(descriptorNew, 9, StringSerializer, value.payAccount)
        }
        composite.encodeStringElement(descriptorNew, 10, value.timeInstall)
        composite.encodeStringElement(descriptorNew, 11, value.timeUpdate)
        composite.encodeStringElement(descriptorNew, 12, value.userData)
        // All required elements have been written by this point, so the output holds at least the
        // nine required ones.
        composite.endStructure(descriptorNew)
    }

    /**
     * DeviceInfo2 has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
