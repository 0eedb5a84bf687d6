/*
 * Describes the device and user for AccessRecord's bean. Each default is read at construction from
 * UserPrefs, AppWallet, SettingsStore, the locale or f_2.a(). DeviceInfoSerializer repeats these
 * defaults as its fallbacks, so change both together.
 */
package app.model2

import app.core.TextUtils2
import app.settings.AppWallet
import app.settings.SettingsStore
import app.settings.UserPrefs
import com.blankj.utilcode.util.f_2
import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable(with = DeviceInfoSerializer::class)
data class DeviceInfoBean(
    val channel: String = "G_Drama13", //渠道
    val pkgId: String = "com.example.video.shorts", //包名
    val version: String = "2.1.4", //版本号
    val devId: String = f_2.a(),//设备id

    val userType: Int = UserPrefs.getInstance().abcIdx2 ?: 0,
    val devLang: String = Locale.getDefault().toLanguageTag(),
    val googleId: String = (UserPrefs.getInstance().savedVersion  ?: ""),
    val timeInstall: Long = (UserPrefs.getInstance().firstOpenTime2 ?: System.currentTimeMillis()),
    val userData: String = AppWallet.getInstance().let {
        /**
         * userData is the wallet's productsData2 copied with current ad, paper, coin and task
         * fields, then turned into JSON. paperCoinLive2.value!! throws if that value is unset.
         */
        it.productsData2.copy(
            adCount = SettingsStore.getRetryLimit(),
            adValue = SettingsStore.getTimeoutRatio(),
            paperCount = it.paperCoinLive2.value!!,
            coinCount = TextUtils2.getValueOrThrow(it),
            taskFinishState = DeviceKeyHelper.buildKey()
        ) } .toJsonString()
) {
    override fun toString(): String =
        "Bean(channel=$channel, pkgId=$pkgId, version=$version, devId=$devId, userType=$userType, devLang=$devLang, googleId=$googleId, timeInstall=$timeInstall, userData=$userData)"
}
