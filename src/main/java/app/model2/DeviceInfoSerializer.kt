/*
 * Serializes DeviceInfoBean as nine optional elements under the serial name g.DX.Bean. deserialize
 * reads each element into a nullable slot, either in order or by index, and replaces any slot left
 * null with the same default DeviceInfoBean declares. Several of those defaults come from
 * UserPrefs, AppWallet, SettingsStore and the locale at decode time. serialize writes an element
 * only when defaults are forced or the value differs from that default recomputed at encode time,
 * so which elements are left out depends on app state at that moment. Indices 0 to 8 must stay
 * aligned across the descriptor, childSerializers, both decode paths and serialize.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import app.core.TextUtils2
import app.settings.AppWallet
import app.settings.SettingsStore
import app.settings.UserPrefs
import com.blankj.utilcode.util.f_2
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
import java.util.Locale

object DeviceInfoSerializer : GeneratedSerializer<DeviceInfoBean> {
    /**
     * The element count passed here must equal the nine addElement calls, and all of them are
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.DX.Bean", this, 9).apply {
        addElement("channel", true)
        addElement("pkgId", true)
        addElement("version", true)
        addElement("devId", true)
        addElement("userType", true)
        addElement("devLang", true)
        addElement("googleId", true)
        addElement("timeInstall", true)
        addElement("userData", true)
    }

    // 子元素序列化器
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(), // userType
        String.serializer(), // devLang
        String.serializer(), // googleId
        Long.serializer(), // timeInstall
        String.serializer() // userData
    )

    // 自定义反序列化逻辑
    override fun deserialize(decoder: Decoder): DeviceInfoBean {
        val descriptor = this.descriptor
        val decoder_composite = decoder.beginStructure(descriptor)
        var channel_f_tmp: String? = null
        var pkgId_f_tmp: String? = null
        var version_f_tmp: String? = null
        var devId_f_tmp: String? = null
        var userType_f_tmp: Int? = null
        var devLang_f_tmp: String? = null
        var googleId_f_tmp: String? = null
        var timeInstall_f_tmp: Long? = null
        var userData_f_tmp: String? = null

        // The sequential path reads all nine elements in index order without asking for keys.
        if (decoder_composite.decodeSequentially()) {
            channel_f_tmp = decoder_composite.decodeStringElement(descriptor, 0)
            pkgId_f_tmp = decoder_composite.decodeStringElement(descriptor, 1)
            version_f_tmp = decoder_composite.decodeStringElement(descriptor, 2)
            devId_f_tmp = decoder_composite.decodeStringElement(descriptor, 3)
            userType_f_tmp = decoder_composite.decodeIntElement(descriptor, 4)
            devLang_f_tmp = decoder_composite.decodeStringElement(descriptor, 5)
            googleId_f_tmp = decoder_composite.decodeStringElement(descriptor, 6)
            timeInstall_f_tmp = decoder_composite.decodeLongElement(descriptor, 7)
            userData_f_tmp = decoder_composite.decodeStringElement(descriptor, 8)
        } else {
            while (true) {
                // Keys may arrive in any order; a repeated key overwrites the earlier value, and
                // an index outside 0 to 8 throws UnknownFieldException.
                when (val index = decoder_composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> channel_f_tmp = decoder_composite.decodeStringElement(descriptor, 0)
                    1 -> pkgId_f_tmp = decoder_composite.decodeStringElement(descriptor, 1)
                    2 -> version_f_tmp = decoder_composite.decodeStringElement(descriptor, 2)
                    3 -> devId_f_tmp = decoder_composite.decodeStringElement(descriptor, 3)
                    4 -> userType_f_tmp = decoder_composite.decodeIntElement(descriptor, 4)
                    5 -> devLang_f_tmp = decoder_composite.decodeStringElement(descriptor, 5)
                    6 -> googleId_f_tmp = decoder_composite.decodeStringElement(descriptor, 6)
                    7 -> timeInstall_f_tmp = decoder_composite.decodeLongElement(descriptor, 7)
                    8 -> userData_f_tmp = decoder_composite.decodeStringElement(descriptor, 8)

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the bean is built. For example, with userType absent and
        // abcIdx2 null, the fallback chain yields 0.
        decoder_composite.endStructure(descriptor)
        // 缺失的字段取默认值
        return DeviceInfoBean(
            channel_f_tmp ?: "G_Drama13",
            pkgId_f_tmp ?: "com.example.video.shorts",
            version_f_tmp ?: "2.1.4",
            devId_f_tmp ?: f_2.a(),
            userType_f_tmp ?: (UserPrefs.getInstance().abcIdx2 ?: 0),
            devLang_f_tmp ?: Locale.getDefault().toLanguageTag(),
            googleId_f_tmp ?: (UserPrefs.getInstance().savedVersion  ?: ""),
            timeInstall_f_tmp ?: (UserPrefs.getInstance().firstOpenTime2 ?: System.currentTimeMillis()),
            userData_f_tmp ?: AppWallet.getInstance().let {
                // Rebuilding a missing userData calls SettingsStore, TextUtils2.getValueOrThrow
                // and DeviceKeyHelper.buildKey, and it needs paperCoinLive2 to hold a value.
                it.productsData2.copy(
                    adCount = SettingsStore.getRetryLimit(),
                    adValue = SettingsStore.getTimeoutRatio(),
                    paperCount = it.paperCoinLive2.value!!,
                    coinCount = TextUtils2.getValueOrThrow(it),
                    taskFinishState = DeviceKeyHelper.buildKey()
                ) } .toJsonString(),
        )
    }

    // 自定义序列化逻辑
    override fun serialize(encoder: Encoder, value: DeviceInfoBean) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Constant defaults: a channel equal to the built-in value is omitted unless defaults are
        // forced, and decoding restores the same constant.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.channel != "G_Drama13")
            composite.encodeStringElement(descriptor, 0, value.channel)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.pkgId != "com.example.video.shorts")
            composite.encodeStringElement(descriptor, 1, value.pkgId)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.version != "2.1.4")
            composite.encodeStringElement(
                descriptor, 2, value.version
            )
        // f_2.a() is called again at encode time and its result compared with devId.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.devId != f_2.a())
            composite.encodeStringElement(
                descriptor, 3, value.devId
            )

        // Computed defaults are re-read now. A userType of 0 is omitted when abcIdx2 is null or 0,
        // and decoding then restores whatever abcIdx2 holds at that later time.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.userType != (UserPrefs.getInstance().abcIdx2 ?: 0))
            composite.encodeIntElement(descriptor, 4, value.userType)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.devLang != Locale.getDefault().toLanguageTag())
            composite.encodeStringElement(descriptor, 5, value.devLang)
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.googleId != (UserPrefs.getInstance().savedVersion  ?: ""))
            composite.encodeStringElement(descriptor, 6, value.googleId)
        // When firstOpenTime2 is null, the comparison is against the current clock, so timeInstall
        // is written unless it matches that millisecond.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.timeInstall != (UserPrefs.getInstance().firstOpenTime2 ?: System.currentTimeMillis()))
            composite.encodeLongElement(descriptor, 7, value.timeInstall)
        // This comparison rebuilds the wallet JSON on every encode, with the same calls and the
        // same paperCoinLive2 requirement as the decode fallback.
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.userData != AppWallet.getInstance().let {
                it.productsData2.copy(
                    adCount = SettingsStore.getRetryLimit(),
                    adValue = SettingsStore.getTimeoutRatio(),
                    paperCount = it.paperCoinLive2.value!!,
                    coinCount = TextUtils2.getValueOrThrow(it),
                    taskFinishState = DeviceKeyHelper.buildKey()
                ) } .toJsonString())
            composite.encodeStringElement(descriptor, 8, value.userData)

        // The structure is closed after all nine conditional writes.
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
