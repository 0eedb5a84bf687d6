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

    override fun toString(): String = "DZ(bean=$bean, accessTime=$accessTime, verifyKey=$verifyKey)"
}
