/*
 * Converts VerifyData to and from a kotlinx.serialization format under the serial name "g.DV" with
 * six elements. Decoding gathers whichever elements arrive, records them in a bitmask, then fills
 * the rest with the constructor's defaults; encoding compares each value with its default computed
 * at that moment. Descriptor indices, childSerializers order and mask bits must stay aligned.
 */
package app.model2

import c.t.e.Helper
import com.blankj.utilcode.util.DeviceUtils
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
import app.settings.UserPrefs

// Serializer for VerifyData: every element is optional and is only written when it differs from its default
@OptIn(InternalSerializationApi::class)
object VerifyDataSerializer : GeneratedSerializer<VerifyData> {
    /**
     * Indices 0 to 5 here are the indices used by every decode and encode call below and the bit
     * positions 1, 2, 4, 8, 16 and 32 in the mask.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.DV", this, 6).apply {
        addElement("accessTime", true)
        addElement("channel", true)
        addElement("pkgId", true)
        addElement("devId", true)
        addElement("googleId", true)
        addElement("verifyKey", true)
    }
    
    /**
     * One serializer per descriptor index in the same order: a Long for accessTime and Strings for
     * the other five.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(Long.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
    }
    
    public override fun deserialize(decoder: Decoder): VerifyData {
        var accessTime = 0L
        var channel = ""
        var pkgId = ""
        var devId = ""
        var googleId = ""
        var verifyKey = ""
        val input = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read, so reading only channel and devId yields 2 or
        // 8 = 10.
        var mask = 0
        var decoding = true
        // Formats that guarantee every element in order are read straight through, and 63 (binary
        // 111111) marks all six as present so no default is applied.
        if (input.decodeSequentially()) {
            accessTime = input.decodeLongElement(descriptor, 0)
            channel = input.decodeStringElement(descriptor, 1)
            pkgId = input.decodeStringElement(descriptor, 2)
            devId = input.decodeStringElement(descriptor, 3)
            googleId = input.decodeStringElement(descriptor, 4)
            verifyKey = input.decodeStringElement(descriptor, 5)
            mask = 63
        } else {
            while (decoding) {
                // Indices arrive in whatever order the input holds them; DECODE_DONE ends the loop
                // and an index outside 0 to 5 raises UnknownFieldException.
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        decoding = false
                        continue
                    }
                    0 -> {
                        accessTime = input.decodeLongElement(descriptor, 0)
                        mask = mask or 1
                    }
                    1 -> {
                        channel = input.decodeStringElement(descriptor, 1)
                        mask = mask or 2
                    }
                    2 -> {
                        pkgId = input.decodeStringElement(descriptor, 2)
                        mask = mask or 4
                    }
                    3 -> {
                        devId = input.decodeStringElement(descriptor, 3)
                        mask = mask or 8
                    }
                    4 -> {
                        googleId = input.decodeStringElement(descriptor, 4)
                        mask = mask or 16
                    }
                    5 -> {
                        verifyKey = input.decodeStringElement(descriptor, 5)
                        mask = mask or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Elements missing from the input take the same defaults as the VerifyData constructor
        if ((mask and 1) == 0) accessTime = System.currentTimeMillis()
        if ((mask and 2) == 0) channel = "G_Drama13"
        if ((mask and 4) == 0) pkgId = "com.example.app"
        if ((mask and 8) == 0) devId = DeviceUtils.getUniqueDeviceId()
        if ((mask and 16) == 0) googleId = UserPrefs.instance.savedVersion ?: ""
        // This check runs last so the derived key uses the final pkgId, channel and accessTime,
        // whether decoded or just defaulted.
        if ((mask and 32) == 0) verifyKey = Helper.Companion.de("${pkgId}${channel}${accessTime}")
        return VerifyData(accessTime, channel, pkgId, devId, googleId, verifyKey)
    }
    
    /**
     * shouldEncodeElementDefault lets the format force an element out even when it matches its
     * default.
     */
    public override fun serialize(encoder: Encoder, value: VerifyData) {
        val output = encoder.beginStructure(descriptor)
        // The default here is the clock at this moment, so accessTime is omitted only if it equals
        // the current millisecond.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.accessTime != System.currentTimeMillis()) {
            output.encodeLongElement(descriptor, 0, value.accessTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.channel != "G_Drama13") {
            output.encodeStringElement(descriptor, 1, value.channel)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.pkgId != "com.example.app") {
            output.encodeStringElement(descriptor, 2, value.pkgId)
        }
        // DeviceUtils.getUniqueDeviceId and the saved preference are read again on each call, so
        // the comparison uses their current values.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.devId != DeviceUtils.getUniqueDeviceId()) {
            output.encodeStringElement(descriptor, 3, value.devId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.googleId != (UserPrefs.instance.savedVersion ?: "")) {
            output.encodeStringElement(descriptor, 4, value.googleId)
        }
        // The key is compared with one derived from this value's own pkgId, channel and
        // accessTime, the same inputs deserialize uses to rebuild a missing key.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.verifyKey != Helper.Companion.de("${value.pkgId}${value.channel}${value.accessTime}")) {
            output.encodeStringElement(descriptor, 5, value.verifyKey)
        }
        output.endStructure(descriptor)
    }
    
    /**
     * VerifyData has no type parameters, so no type-argument serializers are needed.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf()
    }
}
