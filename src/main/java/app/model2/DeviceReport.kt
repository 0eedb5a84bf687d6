package app.model2

import c.t.e.Helper
import app.settings.SettingsStore
import app.settings.UserPrefs
import app.reflect.MiscUtils
import com.blankj.utilcode.util.DeviceUtils
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * Defaults are evaluated on each construction, so time and sign reflect the moment it is built,
 * while copy(time = ...) keeps the old sign.
 */
@Serializable
data class DeviceReport(
    val giftType: String? = "",
    val giftId: String? = "",
    val pkgName: String = "com.example.shortvideo",
    val channel: String = "G_Drama13",
    val pageView: Int =  SettingsStore.getRetryLimit(),
    val pageRev: Double = SettingsStore.getTimeoutRatio(),
    val devId: String = DeviceUtils.getUniqueDeviceId(),
    val userName: String = UserPrefs.savedVersion ?: "",
    val devLang: String = "${Locale.getDefault().language}_${Locale.getDefault().country}",
    val insTime: String = MiscUtils.formatDateTime(UserPrefs.newbieOpenTime2),
    val giftNum: Double = 0.1,
    val time: Long = System.currentTimeMillis(),
    // signed over pkgName + channel + time
    val sign: String = Helper.de(pkgName + channel+ time),
)
