/*
 * Converts PurchaseRecord to and from kotlinx.serialization formats under the serial name "g.DF",
 * using seventeen elements that cover app and device context plus the purchase itself. The five
 * purchase elements that are required are always encoded. Each of the other twelve is skipped on
 * encode when it equals a default recomputed at that moment from constants, UserPrefs, the locale
 * or a root check, unless the format asks for defaults. Decoding gathers whatever elements arrive
 * and records their indexes in a bitmask. It passes the mask and the raw values to a
 * PurchaseRecord constructor and does no missing-field check of its own.
 */
package app.model2

import app.net.AppContext
import app.device.RootChecker as RootDetector
import app.serial.BigDecimalSerializer
import app.settings.UserPrefs
import kotlinx.serialization.builtins.nullable
import java.util.Locale

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object PurchaseInfoSerializer : kotlinx.serialization.internal.GeneratedSerializer<PurchaseRecord> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("g.DF", PurchaseInfoSerializer, 17).apply {
            // true marks an element as optional. Only purchaseTime, purchaseToken, productType,
            // productId and productPrice, at indexes 7 to 10 and 12, are required, which matches
            // the unconditional encodes below.
            addElement("channelId", true)
            addElement("pkgId", true)
            addElement("appId", true)
            addElement("referrer", true)
            addElement("userType", true)
            addElement("appVersion", true)
            addElement("country", true)
            addElement("purchaseTime", false)
            addElement("purchaseToken", false)
            addElement("productType", false)
            addElement("productId", false)
            addElement("subsState", true)
            addElement("productPrice", false)
            addElement("totalOrderCount", true)
            addElement("latestOrderId", true)
            addElement("isIncludeFreeSub", true)
            addElement("totalAmount", true)
        }

    /**
     * Array order must match descriptor indexes. Only indexes 11 and 13 to 16 get nullable
     * wrappers, so only those elements may carry null.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val stringSerializer = kotlinx.serialization.internal.StringSerializer
        val intSerializer = kotlinx.serialization.internal.IntSerializer

        return arrayOf(
            stringSerializer, // channelId
            stringSerializer, // pkgId
            stringSerializer, // appId
            stringSerializer, // referrer
            intSerializer,    // userType
            stringSerializer, // appVersion
            stringSerializer, // country
            kotlinx.serialization.internal.LongSerializer, // purchaseTime
            stringSerializer, // purchaseToken
            stringSerializer, // productType
            stringSerializer, // productId
            stringSerializer.nullable, // subsState
            BigDecimalSerializer, // productPrice
            intSerializer.nullable, // totalOrderCount
            stringSerializer.nullable, // latestOrderId
            kotlinx.serialization.internal.BooleanSerializer.nullable, // isIncludeFreeSub
            BigDecimalSerializer.nullable // totalAmount
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: PurchaseRecord) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        // Each optional element is written when the format asks for defaults or when the value
        // differs from a default recomputed here. For example, channelId "G_Drama13" is left out
        // unless defaults are requested, while any other channel is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.channelId != "G_Drama13") {
            output.encodeStringElement(descriptor, 0, value.channelId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.pkgId != "com.example.video.shorts") {
            output.encodeStringElement(descriptor, 1, value.pkgId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.appId != com.blankj.utilcode.util.f_2.a()) {
            output.encodeStringElement(descriptor, 2, value.appId)
        }
        // Defaults from UserPrefs are read at encode time. A referrer captured earlier is omitted
        // if it still equals the current preference, and written if the preference has since
        // changed.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.referrer != UserPrefs.referrerUrl2) {
            output.encodeStringElement(descriptor, 3, value.referrer)
        }
        // When abcIdx2 is null the default is 0, so a userType of 0 is then omitted.
        if (output.shouldEncodeElementDefault(descriptor, 4) ||
            value.userType != (UserPrefs.abcIdx2 ?: 0)
        ) {
            output.encodeIntElement(descriptor, 4, value.userType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.appVersion != "2.1.4") {
            output.encodeStringElement(descriptor, 5, value.appVersion)
        }
        // The country default follows the device locale at encode time. A record built under
        // another locale holds a country that no longer matches, so it is written.
        if (output.shouldEncodeElementDefault(descriptor, 6) ||
            value.country != Locale.getDefault().getDisplayCountry(Locale.ENGLISH)
        ) {
            output.encodeStringElement(descriptor, 6, value.country)
        }

        // Indexes 7 to 10 and 12 are required, so they are always written, whatever their value,
        // with no default comparison.
        output.encodeLongElement(
            descriptor, 7, value
                .purchaseTime
        )
        output.encodeStringElement(
            descriptor, 8, value
                .purchaseToken
        )
        output.encodeStringElement(
            descriptor,
            9,
            value.productType
        )
        output.encodeStringElement(
            descriptor,
            10,
            value.productId
        )
        // 默认值：设备已 root 时为 "Root"，否则为 null
        if (output.shouldEncodeElementDefault(descriptor, 11) || value
                .subsState != (
                    if (RootDetector(
                                AppContext.context,
                                3
                            ).isRooted()
                    ) "Root" else null
                    )
        )
            // A new RootDetector is created and queried on every encode just to compute this
            // default. subsState "Root" on a rooted device, or null on an unrooted one, is
            // omitted. Any other value is written, including null on a rooted device.
            output.encodeNullableSerializableElement(
                descriptor,
                11,
                kotlinx.serialization.internal.StringSerializer,
                value.subsState
            )
        output.encodeSerializableElement(
            descriptor,
            12,
            BigDecimalSerializer,
            value.productPrice
        )
        // totalOrderCount is compared with 0 rather than null. A count of 0 is omitted, while a
        // null count differs from 0 and is written as an explicit null.
        if (output.shouldEncodeElementDefault(
                descriptor,
                13
            ) || value.totalOrderCount != 0
        )
            output.encodeNullableSerializableElement(
                descriptor,
                13,
                kotlinx.serialization.internal.IntSerializer,
                value.totalOrderCount
            )
        // latestOrderId, isIncludeFreeSub and totalAmount treat null as their default. Each
        // appears only when it is non-null or when defaults are requested.
        if (output.shouldEncodeElementDefault(
                descriptor,
                14
            ) || value.latestOrderId != null
        )
            output.encodeNullableSerializableElement(
                descriptor,
                14,
                kotlinx.serialization.internal.StringSerializer,
                value.latestOrderId
            )
        if (output.shouldEncodeElementDefault(
                descriptor,
                15
            ) || value.isIncludeFreeSub != null
        )
            output.encodeNullableSerializableElement(
                descriptor,
                15,
                kotlinx.serialization.internal.BooleanSerializer,
                value.isIncludeFreeSub
            )
        if (output.shouldEncodeElementDefault(
                descriptor,
                16
            ) || value.totalAmount != null
        )
            output.encodeNullableSerializableElement(
                descriptor,
                16,
                BigDecimalSerializer,
                value.totalAmount
            )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PurchaseRecord {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)

        // Bit i is set once element i has been read. An unread element keeps its bit clear and its
        // local at the starting value below: null for object types, 0 for userType and
        // purchaseTime.
        var bitMask = 0

        var channelId: String? = null
        var pkgId: String? = null
        var appId: String? = null
        var referrer: String? = null
        var userType: Int = 0
        var appVersion: String? = null
        var country: String? = null
        var purchaseTime: Long = 0L
        var purchaseToken: String? = null
        var productType: String? = null
        var productId: String? = null
        var subsState: String? = null
        var productPrice: java.math.BigDecimal? = null
        var totalOrderCount: Int? = null
        var latestOrderId: String? = null
        var isIncludeFreeSub: Boolean? = null
        var totalAmount: java.math.BigDecimal? = null

        // A format that reports sequential decoding supplies all seventeen elements in order, so
        // the mask is filled in one step after they are read.
        if (input.decodeSequentially()) {
            // 按顺序解码全部字段
            channelId = input.decodeStringElement(descriptor, 0)      // channelId
            pkgId = input.decodeStringElement(descriptor, 1)      // pkgId
            appId = input.decodeStringElement(descriptor, 2)      // appId
            referrer = input.decodeStringElement(descriptor, 3)      // referrer
            userType = input.decodeIntElement(descriptor, 4)         // userType
            appVersion = input.decodeStringElement(descriptor, 5)      // appVersion
            country = input.decodeStringElement(descriptor, 6)      // country
            purchaseTime = input.decodeLongElement(descriptor, 7)        // purchaseTime
            purchaseToken = input.decodeStringElement(descriptor, 8)      // purchaseToken
            productType = input.decodeStringElement(descriptor, 9)      // productType
            productId = input.decodeStringElement(descriptor, 10)     // productId
            subsState = input.decodeNullableSerializableElement(
                descriptor,
                11,
                kotlinx.serialization.internal.StringSerializer, null
            )     // subsState
            // productPrice uses the non-nullable decode, matching its required element and
            // non-nullable child serializer.
            productPrice = input.decodeSerializableElement(
                descriptor,
                12,
                BigDecimalSerializer, null
            )     // productPrice
            totalOrderCount = input.decodeNullableSerializableElement(
                descriptor,
                13,
                kotlinx.serialization.internal.IntSerializer, null
            )            // totalOrderCount
            latestOrderId = input.decodeNullableSerializableElement(
                descriptor,
                14,
                kotlinx.serialization.internal.StringSerializer, null
            )     // latestOrderId
            isIncludeFreeSub = input.decodeNullableSerializableElement(
                descriptor,
                15,
                kotlinx.serialization.internal.BooleanSerializer, null
            )        // isIncludeFreeSub
            totalAmount = input.decodeNullableSerializableElement(
                descriptor,
                16,
                BigDecimalSerializer, null
            )      // totalAmount
            // 0x1FFFF has its seventeen low bits set, one for each element 0 to 16.
            bitMask = 0x1FFFF
        } else {
            // 需要逐字段解码的情况
            var index: Int
            do {
                // Elements may arrive in any order, and an unknown index raises
                // UnknownFieldException. A repeated string, int or long element decodes again and
                // overwrites the earlier value; its bit is already set.
                index = input.decodeElementIndex(descriptor)
                when (index) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break // 结束循环
                    0 -> {
                        // For example, a payload with only the five required purchase elements
                        // sets bits 7 to 10 and 12: 0x80 + 0x100 + 0x200 + 0x400 + 0x1000 =
                        // 0x1780.
                        channelId = input.decodeStringElement(descriptor, 0); bitMask = bitMask or (1 shl 0)
                    }

                    1 -> {
                        pkgId = input.decodeStringElement(descriptor, 1); bitMask = bitMask or (1 shl 1)
                    }

                    2 -> {
                        appId = input.decodeStringElement(descriptor, 2); bitMask = bitMask or (1 shl 2)
                    }

                    3 -> {
                        referrer = input.decodeStringElement(descriptor, 3); bitMask = bitMask or (1 shl 3)
                    }

                    4 -> {
                        userType = input.decodeIntElement(descriptor, 4); bitMask = bitMask or (1 shl 4)
                    }

                    5 -> {
                        appVersion = input.decodeStringElement(descriptor, 5); bitMask =
                            bitMask or (1 shl 5)
                    }

                    6 -> {
                        country = input.decodeStringElement(descriptor, 6); bitMask =
                            bitMask or (1 shl 6)
                    }

                    7 -> {
                        purchaseTime = input.decodeLongElement(descriptor, 7); bitMask =
                            bitMask or (1 shl 7)
                    }

                    8 -> {
                        purchaseToken = input.decodeStringElement(descriptor, 8); bitMask =
                            bitMask or (1 shl 8)
                    }

                    9 -> {
                        productType = input.decodeStringElement(descriptor, 9); bitMask =
                            bitMask or (1 shl 9)
                    }

                    10 -> {
                        productId = input.decodeStringElement(descriptor, 10); bitMask =
                            bitMask or (1 shl 10)
                    }

                    // Nullable and object elements pass the current local as the previous value.
                    // That local is null unless this index was already decoded.
                    11 -> {
                        subsState = input.decodeNullableSerializableElement(descriptor,
                            11,
                            kotlinx.serialization.internal.StringSerializer,
                            subsState
                        ); bitMask = bitMask or (1 shl 11)
                    }

                    12 -> {
                        productPrice = input.decodeSerializableElement(descriptor,
                            12,
                            BigDecimalSerializer,
                            productPrice
                        ); bitMask = bitMask or (1 shl 12)
                    }

                    13 -> {
                        totalOrderCount = input.decodeNullableSerializableElement(descriptor,
                            13,
                            kotlinx.serialization.internal.IntSerializer,
                            totalOrderCount
                        ); bitMask = bitMask or (1 shl 13)
                    }

                    14 -> {
                        latestOrderId = input.decodeNullableSerializableElement(descriptor,
                            14,
                            kotlinx.serialization.internal.StringSerializer,
                            latestOrderId
                        ); bitMask = bitMask or (1 shl 14)
                    }

                    15 -> {
                        isIncludeFreeSub = input.decodeNullableSerializableElement(descriptor,
                            15,
                            kotlinx.serialization.internal.BooleanSerializer,
                            isIncludeFreeSub
                        ); bitMask = bitMask or (1 shl 15)
                    }

                    16 -> {
                        totalAmount = input.decodeNullableSerializableElement(descriptor,
                            16,
                            BigDecimalSerializer,
                            totalAmount
                        ); bitMask = bitMask or (1 shl 16)
                    }

                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            } while (true)
        }

        // Unlike the DailyData decoder, no mask check happens here. Required elements that never
        // arrived reach the constructor as null or 0 with their bits clear, and what happens to
        // them depends on that constructor.
        input.endStructure(descriptor)

        // The mask comes first, then the seventeen values in descriptor index order. Reordering
        // the descriptor's elements means reordering these arguments too.
        return PurchaseRecord(
            bitMask,
            channelId, pkgId, appId, referrer, userType, appVersion, country,
            purchaseTime, purchaseToken, productType, productId, subsState,
            productPrice, totalOrderCount, latestOrderId, isIncludeFreeSub, totalAmount
        )

    }

    /**
     * PurchaseRecord has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers() = kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
}
