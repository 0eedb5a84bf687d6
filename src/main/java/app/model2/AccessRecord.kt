/*
 * Holds a device description, an access time in milliseconds and a key computed from that time,
 * serialized under the short names "aa", "c" and "ap". Equality covers all three fields.
 */
package app.model2

import c.t.e.Helper
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AccessRecord(
    @SerialName("aa") val bean: DeviceInfoBean = DeviceInfoBean(),
    @SerialName("c") val accessTime: Long = System.currentTimeMillis(),
    @SerialName("ap") val verifyKey: String = Helper.de("com.norletor.video.shortsG_Drama13" + accessTime)
) {
    override fun hashCode(): Int {
        // Combines the three fields in declaration order with the multiplier 31, so records that
        // are equal under equals also get equal hashes.
        return (((bean.hashCode() * 31 + accessTime.hashCode()) * 31 + verifyKey.hashCode()))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessRecord) return false
        if (bean != other.bean) return false
        if (accessTime != other.accessTime) return false
        if (verifyKey != other.verifyKey) return false
        return true
    }

    override fun toString(): String {
        return "DX(bean=${bean}, accessTime=${accessTime}, verifyKey=${verifyKey})"
    }
}
