/*
 * Holds four strings whose defaults BeanSerializer2 repeats. The defaults for devId and googleId
 * are computed at each construction from f_2.a() and UserPrefs.savedVersion.
 */
package app.model2

import app.settings.UserPrefs
import com.blankj.utilcode.util.f_2
import kotlinx.serialization.Serializable

@Serializable
data class DeviceBean(
    val channel: String = "G_Drama13",
    val pkgId: String = "com.example.video.shorts",
    val devId: String = f_2.a(),
    val googleId: String = (UserPrefs.savedVersion ?: ""),
) {
    override fun toString(): String =
        "Bean(channel=$channel, pkgId=$pkgId, devId=$devId, googleId=$googleId)"

    companion object
}
