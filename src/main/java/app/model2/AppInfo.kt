/*
 * Holds app, device and install details as one serializable record whose defaults are live
 * lookups: the locale, build fields, UserPrefs values and the package manager's first install
 * time. A default is computed whenever an instance is built without that argument, so instances
 * built at different moments can differ. The companion invoke rebuilds an instance from a presence
 * mask and keeps the default for each field whose bit is clear.
 */
package app.model2

import android.content.pm.PackageManager
import android.os.Build
import app.net.AppContext
import app.reflect.MiscUtils
import app.settings.UserPrefs
import java.util.Locale

@kotlinx.serialization.Serializable
data class AppInfo(
    val channel: String = "G_Drama13",
    val country: String =
        Locale.getDefault().getDisplayCountry(Locale.ENGLISH),
    val appVersion: String =
        "2.1.4",
    val appModel: String = "${Build.MANUFACTURER} ${Build.MODEL?.trim()?.replace(Regex("\\s*"), "") ?: ""}",
    val pkgId: String = "com.norletor.video.shorts",
    val appId: String = com.blankj.utilcode.util.f_2.a(),
    val referrer: String = UserPrefs.referrerUrl2,
    val inviteCode: String = UserPrefs.inviteCode,
    val installTime: String = MiscUtils.formatGmtDateTime(
        try {
            AppContext.context.packageManager.getPackageInfo(
                AppContext.context.packageName, 0
            ).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            // If looking up this app's own package fails, installTime falls back to the moment
            // this object is built.
            System.currentTimeMillis()
        }
    ),
    val userType: Int = UserPrefs.abcIdx2 ?: 0,
    val adRevenue: Double = 0.0,
    val adClick: Int = 0,
) {
    // invoke builds a full default instance first, so every call runs all default lookups even
    // when every bit of seen is set. A set bit with a null argument throws at !!.
    companion object {
        /**
         * Used by BeanSerializer: bit i of seen marks element i as read; an element left unread
         * takes the default above (all twelve are optional).
         */
        operator fun invoke(
            seen: Int, channel: String?, country: String?, appVersion: String?, appModel: String?, pkgId: String?,
            appId: String?, referrer: String?, inviteCode: String?, installTime: String?, userType: Int,
            adRevenue: Double, adClick: Int,
        ): AppInfo = AppInfo().let { d ->
            AppInfo(
                if ((seen and 0x1) == 0) d.channel else channel!!,
                if ((seen and 0x2) == 0) d.country else country!!,
                if ((seen and 0x4) == 0) d.appVersion else appVersion!!,
                if ((seen and 0x8) == 0) d.appModel else appModel!!,
                if ((seen and 0x10) == 0) d.pkgId else pkgId!!,
                if ((seen and 0x20) == 0) d.appId else appId!!,
                if ((seen and 0x40) == 0) d.referrer else referrer!!,
                if ((seen and 0x80) == 0) d.inviteCode else inviteCode!!,
                if ((seen and 0x100) == 0) d.installTime else installTime!!,
                if ((seen and 0x200) == 0) d.userType else userType,
                if ((seen and 0x400) == 0) d.adRevenue else adRevenue,
                if ((seen and 0x800) == 0) d.adClick else adClick,
            )
        }
    }

    // Output begins with "Bean(" and lists the twelve properties in constructor order.
    override fun toString(): String =
        "Bean(channel=$channel, country=$country, appVersion=$appVersion, appModel=$appModel, pkgId=$pkgId, " +
            "appId=$appId, referrer=$referrer, inviteCode=$inviteCode, installTime=$installTime, " +
            "userType=$userType, adRevenue=$adRevenue, adClick=$adClick)"
}
