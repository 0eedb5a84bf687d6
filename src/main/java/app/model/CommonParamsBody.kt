package app.model

import com.blankj.utilcode.util.DeviceUtils
import kotlinx.serialization.Serializable
import java.util.Locale

/** The base parameters plus the device: its id and its language. */
@Serializable
data class CommonParamsBody(
    val pkgName: String = "com.norletor.video.shorts",
    val channel: String = "G_Drama13",
    val devId: String = DeviceUtils.getUniqueDeviceId(),
    val devLang: String = "${Locale.getDefault().language}_${Locale.getDefault().country}",
)
