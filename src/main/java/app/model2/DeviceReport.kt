/*
 * Builds a serializable report of device, install and gift details. Its defaults are filled from
 * settings, user preferences, the device id, the default locale and the clock each time an
 * instance is created. A companion invoke takes decoded values and a read mask and rebuilds an
 * instance, recomputing sign when sign was not read.
 */
package app.model2

import c.t.e.Helper
import app.settings.SettingsStore
import app.settings.UserPrefs
import app.reflect.MiscUtils
import com.blankj.utilcode.util.DeviceUtils
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * Defaults are evaluated per construction, so two instances made moments apart differ in time and
 * therefore in sign; devLang for an English, US locale is "en_US".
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
) {
    /**
     * invoke first builds a full default instance d, so every default source is consulted even for
     * elements that were read; when time was not read, r reuses d.time and keeps that timestamp.
     */
    companion object {
        /**
         * Used by GiftDmSerializer: bit i of seen marks element i as read; an element left unread
         * takes the default above (all thirteen are optional), sign then being made from the
         * final pkgName, channel and time.
         */
        operator fun invoke(
            seen: Int, giftType: String?, giftId: String?, pkgName: String, channel: String, pageView: Int,
            pageRev: Double, devId: String, userName: String, devLang: String, insTime: String, giftNum: Double,
            time: Long, sign: String,
        ): DeviceReport = DeviceReport().let { d ->
            val r = DeviceReport(
                if ((seen and 0x1) == 0) d.giftType else giftType,
                if ((seen and 0x2) == 0) d.giftId else giftId,
                if ((seen and 0x4) == 0) d.pkgName else pkgName,
                if ((seen and 0x8) == 0) d.channel else channel,
                if ((seen and 0x10) == 0) d.pageView else pageView,
                if ((seen and 0x20) == 0) d.pageRev else pageRev,
                if ((seen and 0x40) == 0) d.devId else devId,
                if ((seen and 0x80) == 0) d.userName else userName,
                if ((seen and 0x100) == 0) d.devLang else devLang,
                if ((seen and 0x200) == 0) d.insTime else insTime,
                if ((seen and 0x400) == 0) d.giftNum else giftNum,
                if ((seen and 0x800) == 0) d.time else time,
            )
            // r was built without sign, so its sign comes from r's own pkgName, channel and time;
            // e.g. seen = 0x804 signs the read pkgName and time with the default channel, and only
            // bit 0x1000 replaces that result with the decoded sign.
            if ((seen and 0x1000) == 0) r else r.copy(sign = sign)
        }
    }
}
