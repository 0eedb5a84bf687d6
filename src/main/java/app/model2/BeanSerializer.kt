/*
 * Reads and writes AppInfo through kotlinx.serialization as a generated serializer with twelve
 * optional elements in a fixed index order. deserialize collects each element into a local,
 * records in a bit mask which indices arrived, and passes the mask and values to the AppInfo
 * constructor. serialize writes an element only when the encoder asks for defaults or the value
 * differs from a comparison value computed at that moment from constants, the default locale,
 * device fields, UserPrefs or the package manager. The element indices in the descriptor,
 * childSerializers, both decode paths and serialize must stay aligned.
 */
package app.model2

import app.core.ShortsApplication
import app.reflect.MiscUtils
import com.blankj.utilcode.util.f_2
import app.settings.UserPrefs
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object BeanSerializer : GeneratedSerializer<AppInfo> {
    /**
     * The serial name and element order form the wire contract, and the true flag marks every
     * element optional, so input may leave out any of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("g.DZ.Bean", this, 12).apply {
            addElement("channelId", true)
            addElement("country", true)
            addElement("appVersion", true)
            addElement("appModel", true)
            addElement("pkgId", true)
            addElement("appId", true)
            addElement("referrerStr", true)
            addElement("inviteCode", true)
            addElement("installTime", true)
            addElement("userType", true)
            addElement("adRevenue", true)
            addElement("adClick", true)
        }

    /**
     * There is one serializer per descriptor index: indices 0 to 8 are strings, 9 and 11 are ints
     * and 10 is a double, so reordering this array without the descriptor breaks lookup by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer, StringSerializer, StringSerializer, StringSerializer,
            StringSerializer, StringSerializer, StringSerializer, StringSerializer,
            StringSerializer, IntSerializer, DoubleSerializer, IntSerializer,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): AppInfo {
        val output = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input
        var seen = 0
        // When an element is absent, its string local stays null and its number local stays zero;
        // only the mask records which values were actually read.
        var channelId: String? = null
        var country: String? = null
        var appVersion: String? = null
        var appModel: String? = null
        var pkgId: String? = null
        var appId: String? = null
        var referrerStr: String? = null
        var inviteCode: String? = null
        var installTime: String? = null
        var userType = 0
        var adRevenue = 0.0
        var adClick = 0

        // In sequential mode the format supplies every element in index order, so all twelve are
        // read directly without asking for indices.
        if (output.decodeSequentially()) {
            channelId = output.decodeStringElement(descriptor, 0)
            country = output.decodeStringElement(descriptor, 1)
            appVersion = output.decodeStringElement(descriptor, 2)
            appModel = output.decodeStringElement(descriptor, 3)
            pkgId = output.decodeStringElement(descriptor, 4)
            appId = output.decodeStringElement(descriptor, 5)
            referrerStr = output.decodeStringElement(descriptor, 6)
            inviteCode = output.decodeStringElement(descriptor, 7)
            installTime = output.decodeStringElement(descriptor, 8)
            userType = output.decodeIntElement(descriptor, 9)
            adRevenue = output.decodeDoubleElement(descriptor, 10)
            adClick = output.decodeIntElement(descriptor, 11)
            // 4095 is 0xFFF, the low twelve bits set, one bit per element, because every element
            // was read.
            seen = 4095
        } else {
            var shouldContinue = true
            while (shouldContinue) {
                // decodeElementIndex returns the next present index or DECODE_DONE, and each
                // branch sets bit 1 shl index; for example, index 9 sets 0x200, which is 512. Any
                // other index throws UnknownFieldException.
                when (val index = output.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        channelId = output.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        country = output.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        appVersion = output.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        appModel = output.decodeStringElement(descriptor, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        pkgId = output.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        appId = output.decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        referrerStr = output.decodeStringElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        inviteCode = output.decodeStringElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        installTime = output.decodeStringElement(descriptor, 8)
                        seen = seen or 0x100
                    }
                    9 -> {
                        userType = output.decodeIntElement(descriptor, 9)
                        seen = seen or 0x200
                    }
                    10 -> {
                        adRevenue = output.decodeDoubleElement(descriptor, 10)
                        seen = seen or 0x400
                    }
                    11 -> {
                        adClick = output.decodeIntElement(descriptor, 11)
                        seen = seen or 0x800
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure has to follow the last read, so the decoder finishes the structure before
        // the result is built.
        output.endStructure(descriptor)

        return AppInfo(
            seen, channelId, country, appVersion, appModel, pkgId,
            appId, referrerStr, inviteCode, installTime, userType,
            adRevenue, adClick,
        )
    }

    /**
     * Every element follows the same pattern: shouldEncodeElementDefault is checked first, and
     * only when it is false is the value compared with the default-like value computed here, so
     * equal values are left out of the output.
     */
    override fun serialize(encoder: Encoder, value: AppInfo) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.channel != "G_Drama13") {
            output.encodeStringElement(descriptor, 0, value.channel)
        }
        // The comparison value is the country of the default locale, named in English; for
        // example, a device set to en_US gives "United States".
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.country != Locale.getDefault()
                .getDisplayCountry(Locale.ENGLISH)
        ) {
            output.encodeStringElement(descriptor, 1, value.country)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.appVersion != "2.1.4") {
            output.encodeStringElement(descriptor, 2, value.appVersion)
        }
        // The comparison value joins the manufacturer and the model with a space after all
        // whitespace is removed from the model, so a model of "Pixel 7" becomes "Pixel7", and a
        // null model becomes an empty string.
        if (output.shouldEncodeElementDefault(
                descriptor,
                3
            ) || value.appModel != "${Build.MANUFACTURER} ${Build.MODEL.orEmpty().trim().replace(Regex("\\s*"), "")}"
        ) {
            output.encodeStringElement(descriptor, 3, value.appModel)
        }
        if (output.shouldEncodeElementDefault(
                descriptor,
                4
            ) || value.pkgId != "com.norletor.video.shorts"
        ) {
            output.encodeStringElement(descriptor, 4, value.pkgId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.appId != f_2.a()) {
            output.encodeStringElement(descriptor, 5, value.appId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.referrer != UserPrefs.referrerUrl2) {
            output.encodeStringElement(descriptor, 6, value.referrer)
        }
        if (output.shouldEncodeElementDefault(
                descriptor,
                7
            ) || value.inviteCode != UserPrefs.inviteCode
        ) {
            output.encodeStringElement(descriptor, 7, value.inviteCode)
        }
        // The package lookup runs only when defaults are not forced, and if the package is not
        // found, the current time is used as the comparison value instead.
        if (output.shouldEncodeElementDefault(descriptor, 8)) {
            output.encodeStringElement(descriptor, 8, value.installTime)
        } else {
            val firstInstallTime = try {
                val packageManager = ShortsApplication.instance.packageManager
                val packageName = ShortsApplication.instance.packageName
                packageManager.getPackageInfo(packageName, 0).firstInstallTime
            } catch (e: PackageManager.NameNotFoundException) {
                System.currentTimeMillis()
            }
            // The install time is held as a string, so the timestamp is formatted with
            // formatGmtDateTime before the comparison.
            if (value.installTime != MiscUtils.formatGmtDateTime(firstInstallTime)) {
                output.encodeStringElement(descriptor, 8, value.installTime)
            }
        }
        // A null UserPrefs value counts as 0 here.
        if (output.shouldEncodeElementDefault(
                descriptor,
                9
            ) || value.userType != (UserPrefs.abcIdx2 ?: 0)
        ) {
            output.encodeIntElement(descriptor, 9, value.userType)
        }
        // Revenue is written only when it is non-zero, and the click count below follows the same
        // rule.
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.adRevenue.compareTo(0.0) != 0) {
            output.encodeDoubleElement(descriptor, 10, value.adRevenue)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.adClick != 0) {
            output.encodeIntElement(descriptor, 11, value.adClick)
        }
        // endStructure closes the structure opened by beginStructure and must come after the last
        // element.
        output.endStructure(descriptor)
    }
}
