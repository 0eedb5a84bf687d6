/*
 * Pairs a DeviceBean with a millisecond timestamp and a verifyKey. The key's default is Helper.de
 * of fixed text plus accessTime, so a caller-supplied accessTime changes it.
 */
package app.model2

import c.t.e.Helper
import kotlinx.serialization.Serializable

@Serializable
data class BeanWrapper(

    val bean: DeviceBean = DeviceBean(),

    val accessTime: Long = System.currentTimeMillis(),
    val verifyKey: String = Helper.de("com.example.video.shortsG_Drama13" + accessTime),

) {
    override fun toString(): String =
        "DU(bean=$bean, accessTime=$accessTime, verifyKey=$verifyKey)"

    companion object
}
