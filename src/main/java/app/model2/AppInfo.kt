package app.model2

import android.content.pm.PackageManager
import android.os.Build
import app.context.AppContext
import app.reflect.MiscUtils
import app.settings.UserPrefs
import java.util.Locale

/**
 * Every default below is evaluated again for each instance built without that argument. Locale,
 * preferences and install time therefore reflect the moment of construction.
 */
@kc.Serializable
data class AppInfo(
    val channel: String = "G_Drama13",
    val country: String =
        Locale.getDefault().getDisplayCountry(Locale.ENGLISH),
    val appVersion: String =
        "2.1.4",
    val appModel: String = "${Build.MANUFACTURER} ${Build.MODEL?.trim()?.replace(Regex("\\s*"), "") ?: ""}",
    val pkgId: String = "com.example.video.shorts",
    val appId: String = com.blankj.utilcode.util.f_2.a(),
    val referrer: String = UserPrefs.referrerUrl2,
    val inviteCode: String = UserPrefs.inviteCode,
    val installTime: String = MiscUtils.formatGmtDateTime(
        try {
            AppContext.context.packageManager.getPackageInfo(
                AppContext.context.packageName, 0
            ).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, the current time stands in for the install time.
            System.currentTimeMillis()
        }
    ),
    val userType: Int = UserPrefs.abcIdx2 ?: 0,
    val adRevenue: Double = 0.0,
    val adClick: Int = 0,
) {
    // The printed label is "Bean", not the class name.
    override fun toString(): String =
        "Bean(channel=$channel, country=$country, appVersion=$appVersion, appModel=$appModel, pkgId=$pkgId, " +
            "appId=$appId, referrer=$referrer, inviteCode=$inviteCode, installTime=$installTime, " +
            "userType=$userType, adRevenue=$adRevenue, adClick=$adClick)"
}
