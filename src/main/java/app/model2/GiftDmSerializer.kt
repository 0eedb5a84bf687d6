/*
 * Converts DeviceReport to and from a kotlinx.serialization structure named "g.DM" with thirteen
 * elements, all marked optional. The descriptor fixes each element's index, and childSerializers
 * gives the matching type for each index. Both deserialize and serialize walk indices 0 to 12 in
 * that same order. Decoding either reads every element in sequence or loops over whatever indices
 * the format reports, keeping one presence bit per element in a mask that is passed to the
 * DeviceReport constructor. Encoding leaves an element out only when the format allows defaults to
 * be omitted and the value equals the reference value computed for that element at encode time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import app.reflect.MiscUtils
import app.settings.SettingsStore
import app.settings.UserPrefs
import c.t.e.Helper
import com.blankj.utilcode.util.DeviceUtils
import java.util.Locale
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object GiftDmSerializer : GeneratedSerializer<DeviceReport> {
    /**
     * Every addElement call passes true, so any element may be absent from the input. The order of
     * these calls sets indices 0 to 12, and every other method here uses those indices.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("g.DM", this, 13).apply {
            addElement("giftType", true)
            addElement("giftId", true)
            addElement("pkgName", true)
            addElement("channel", true)
            addElement("pageView", true)
            addElement("pageRev", true)
            addElement("devId", true)
            addElement("userName", true)
            addElement("devLang", true)
            addElement("insTime", true)
            addElement("giftNum", true)
            addElement("time", true)
            addElement("sign", true)
        }

    /**
     * The order must match the descriptor indices: only giftType and giftId (0 and 1) are
     * nullable, pageView is an Int, pageRev and giftNum are Doubles, time is a Long, and the rest
     * are non-null Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer, stringSerializer, IntSerializer, DoubleSerializer, stringSerializer,
            stringSerializer, stringSerializer, stringSerializer, DoubleSerializer,
            LongSerializer, stringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): DeviceReport {
        val descriptorNew = descriptor
        val composite = decoder.beginStructure(descriptorNew)
        // When the format promises every element in descriptor order with none missing, each field
        // is read once. The mask 8191 (thirteen one bits, bits 0 to 12) then reports all elements
        // as present.
        if (composite.decodeSequentially()) {
            // null is the previous value because nothing has been read for this element yet.
            val giftType = composite.decodeNullableSerializableElement(descriptorNew, 0, StringSerializer, null)
            val giftId = composite.decodeNullableSerializableElement(descriptorNew, 1, StringSerializer, null)
            val pkgName = composite.decodeStringElement(descriptorNew, 2)
            val channel = composite.decodeStringElement(descriptorNew, 3)
            val pageView = composite.decodeIntElement(descriptorNew, 4)
            val pageRev = composite.decodeDoubleElement(descriptorNew, 5)
            val devId = composite.decodeStringElement(descriptorNew, 6)
            val userName = composite.decodeStringElement(descriptorNew, 7)
            val devLang = composite.decodeStringElement(descriptorNew, 8)
            val insTime = composite.decodeStringElement(descriptorNew, 9)
            val giftNum = composite.decodeDoubleElement(descriptorNew, 10)
            val time = composite.decodeLongElement(descriptorNew, 11)
            val sign = composite.decodeStringElement(descriptorNew, 12)
            composite.endStructure(descriptorNew)
            return DeviceReport(
                8191,
                giftType,
                giftId,
                pkgName, channel, pageView, pageRev, devId, userName, devLang, insTime, giftNum, time, sign
            )
        }

        // This path allows elements in any order or absent. Each var keeps its placeholder when
        // its element never arrives, and index records which elements were read.
        var continueLoop = true
        // bit i is set once element i has been read
        var index = 0
        var giftType: String? = null
        var giftId: String? = null
        var pkgName: String = ""
        var channel: String = ""
        var pageView: Int = 0
        var pageRev: Double = 0.0
        var devId: String = ""
        var userName: String = ""
        var devLang: String = ""
        var insTime: String = ""
        var giftNum: Double = 0.0
        var time: Long = 0L
        var sign: String = ""
        while (continueLoop) {
            val elemIndex = composite.decodeElementIndex(descriptorNew)
            // -1 marks the end of the structure and stops the loop. Each other index reads its
            // element and ORs in bit 1 shl index, so element 10 (giftNum) sets 1024. Any index
            // above 12 throws UnknownFieldException.
            when (elemIndex) {
                -1 -> continueLoop = false
                0 -> {
                    // The current giftType is passed as the previous value, so a repeated key is
                    // decoded with the earlier value available.
                    giftType = composite.decodeNullableSerializableElement(descriptorNew, 0, StringSerializer, giftType)
                    index = index or 1
                }
                1 -> {
                    giftId = composite.decodeNullableSerializableElement(descriptorNew, 1, StringSerializer, giftId)
                    index = index or 2
                }
                2 -> {
                    pkgName = composite.decodeStringElement(descriptorNew, 2)
                    index = index or 4
                }
                3 -> {
                    channel = composite.decodeStringElement(descriptorNew, 3)
                    index = index or 8
                }
                4 -> {
                    pageView = composite.decodeIntElement(descriptorNew, 4)
                    index = index or 16
                }
                5 -> {
                    pageRev = composite.decodeDoubleElement(descriptorNew, 5)
                    index = index or 32
                }
                6 -> {
                    devId = composite.decodeStringElement(descriptorNew, 6)
                    index = index or 64
                }
                7 -> {
                    userName = composite.decodeStringElement(descriptorNew, 7)
                    index = index or 128
                }
                8 -> {
                    devLang = composite.decodeStringElement(descriptorNew, 8)
                    index = index or 256
                }
                9 -> {
                    insTime = composite.decodeStringElement(descriptorNew, 9)
                    index = index or 512
                }
                10 -> {
                    giftNum = composite.decodeDoubleElement(descriptorNew, 10)
                    index = index or 1024
                }
                11 -> {
                    time = composite.decodeLongElement(descriptorNew, 11)
                    index = index or 2048
                }
                12 -> {
                    sign = composite.decodeStringElement(descriptorNew, 12)
                    index = index or 4096
                }
                else -> throw UnknownFieldException(elemIndex)
            }
        }
        // This runs only after the -1 end marker, so the decoder finishes the structure it opened.
        composite.endStructure(descriptorNew)
        return DeviceReport(
            index, giftType, giftId, pkgName, channel, pageView, pageRev,
            devId, userName, devLang, insTime, giftNum, time, sign
        )
    }

    override fun serialize(encoder: Encoder, value: DeviceReport) {
        val descriptorNew = descriptor
        val composite = encoder.beginStructure(descriptorNew)
        // Each element follows one rule: write it if the format asks for defaults, or if it
        // differs from its reference value. Here the reference is the empty string, so a null
        // giftType counts as non-default and is written as null.
        if (composite.shouldEncodeElementDefault(descriptorNew, 0) || value.giftType != "") {
            composite.encodeNullableSerializableElement(descriptorNew, 0, StringSerializer, value.giftType)
        }
        if (composite.shouldEncodeElementDefault(descriptorNew, 1) || value.giftId != "") {
            composite.encodeNullableSerializableElement(descriptorNew, 1, StringSerializer, value.giftId)
        }
        // pkgName and channel are compared against fixed string literals.
        if (composite.shouldEncodeElementDefault(descriptorNew, 2) || value.pkgName != "com.norletor.video.shorts") {
            composite.encodeStringElement(descriptorNew, 2, value.pkgName)
        }
        if (composite.shouldEncodeElementDefault(descriptorNew, 3) || value.channel != "G_Drama13") {
            composite.encodeStringElement(descriptorNew, 3, value.channel)
        }
        // The reference values for pageView and pageRev are read from SettingsStore while
        // encoding, so a settings change after the DeviceReport was built affects which elements
        // are omitted.
        if (composite.shouldEncodeElementDefault(descriptorNew, 4) || value.pageView != SettingsStore.retryLimit) {
            composite.encodeIntElement(descriptorNew, 4, value.pageView)
        }
        // compareTo is used instead of ==, so NaN matches NaN while -0.0 and 0.0 differ; a pageRev
        // of -0.0 against a reference of 0.0 is written.
        if (composite.shouldEncodeElementDefault(descriptorNew, 5) || value.pageRev.compareTo(SettingsStore.timeoutRatio) != 0) {
            composite.encodeDoubleElement(descriptorNew, 5, value.pageRev)
        }
        // The reference is the device id returned by DeviceUtils at this moment.
        if (composite.shouldEncodeElementDefault(descriptorNew, 6) ||
            value.devId != DeviceUtils.getUniqueDeviceId()
        ) {
            composite.encodeStringElement(descriptorNew, 6, value.devId)
        }
        // A missing saved version becomes the empty string, so an empty userName is omitted in
        // that case.
        if (composite.shouldEncodeElementDefault(descriptorNew, 7) ||
            value.userName != (UserPrefs.instance.getSavedVersion() ?: "")
        ) {
            composite.encodeStringElement(descriptorNew, 7, value.userName)
        }
        // The reference joins the default Locale's language and country with an underscore, for
        // example "en_US".
        if (composite.shouldEncodeElementDefault(descriptorNew, 8) ||
            value.devLang != "${Locale.getDefault().language}_${Locale.getDefault().country}"
        ) {
            composite.encodeStringElement(descriptorNew, 8, value.devLang)
        }
        // The reference is the newbie open time from UserPrefs, formatted by
        // MiscUtils.formatDateTime.
        if (composite.shouldEncodeElementDefault(descriptorNew, 9) ||
            value.insTime != MiscUtils.formatDateTime(UserPrefs.instance.getNewbieOpenTime2())
        ) {
            composite.encodeStringElement(descriptorNew, 9, value.insTime)
        }
        // giftNum is omitted only when it equals 0.1 exactly under Double comparison.
        if (composite.shouldEncodeElementDefault(descriptorNew, 10) || value.giftNum.compareTo(0.1) != 0) {
            composite.encodeDoubleElement(descriptorNew, 10, value.giftNum)
        }
        // The reference is the clock reading taken when this check runs, so time matches it only
        // if it was taken in the same millisecond.
        if (composite.shouldEncodeElementDefault(descriptorNew, 11) || value.time != System.currentTimeMillis()) {
            composite.encodeLongElement(descriptorNew, 11, value.time)
        }
        // The reference is Helper.de applied to pkgName, channel and time concatenated, with time
        // appended as its decimal digits. It is computed from the value's own fields, not from
        // constants.
        if (composite.shouldEncodeElementDefault(descriptorNew, 12) ||
            value.sign != Helper.de(value.pkgName + value.channel + value.time)
        ) {
            composite.encodeStringElement(descriptorNew, 12, value.sign)
        }
        // The structure is closed only after all thirteen checks, so an omitted element never
        // shifts the indices of later ones.
        composite.endStructure(descriptorNew)
    }

    /**
     * DeviceReport has no type parameters, so there are no serializers to supply for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
