/*
 * Bundles the fields of a verification payload, each defaulting from the clock, a fixed string,
 * the device id or a saved preference; VerifyDataSerializer repeats these same defaults when
 * decoding.
 */
package app.model2

import c.t.e.Helper
import com.blankj.utilcode.util.DeviceUtils
import app.core.TextUtils2
import kotlinx.serialization.Serializable
import app.settings.UserPrefs

/**
 * verifyKey's default is built from pkgId, channel and accessTime as already given or defaulted,
 * since parameters to its left are set first; passing a different channel changes the default key.
 */
@Serializable
public data class VerifyData(
    val accessTime: Long = System.currentTimeMillis(),
    val channel: String = "G_Drama13",
    val pkgId: String = "com.example.app",
    val devId: String = DeviceUtils.getUniqueDeviceId(),
    val googleId: String = UserPrefs.instance.savedVersion ?: "",
    val verifyKey: String = Helper.Companion.de("${pkgId}${channel}${accessTime}")
) {
    override fun toString(): String {
        return TextUtils2.appendStringChar(
            StringBuilder("DV(accessTime=")
                .append(accessTime)
                .append(", channel=")
                .append(channel)
                .append(", pkgId=")
                .append(pkgId)
                .append(", devId=")
                .append(devId)
                .append(", googleId=")
                .append(googleId)
                .append(", verifyKey="),
            verifyKey,
            ')'
        )
    }
}
