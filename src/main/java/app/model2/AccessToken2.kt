package app.model2

import c.t.e.Helper
import kotlinx.serialization.Serializable

@Serializable
data class AccessToken2 (
    val bean: AppInfo = AppInfo(),
    val accessTime : Long = System.currentTimeMillis(),
    val verifyKey : String = Helper.de("com.norletor.video.shortsG_Drama13"+accessTime)
){
    /**
     * accessTime is taken from the clock here, and verifyKey is then derived from it by its
     * default.
     */
    constructor(bean: AppInfo): this(bean,System.currentTimeMillis())

    companion object {
        /**
         * Used by SessionRecordSerializer: bit i of seen marks element i as read; an element left
         * unread takes the default above, verifyKey then being made from the final accessTime.
         */
        operator fun invoke(seen: Int, bean: AppInfo?, accessTime: Long, verifyKey: String?): AccessToken2 {
            val b = if ((seen and 0x1) == 0) AppInfo() else bean!!
            val t = if ((seen and 0x2) == 0) System.currentTimeMillis() else accessTime
            return if ((seen and 0x4) == 0) AccessToken2(b, t) else AccessToken2(b, t, verifyKey!!)
        }
    }

    override fun toString(): String = "DZ(bean=$bean, accessTime=$accessTime, verifyKey=$verifyKey)"
}
