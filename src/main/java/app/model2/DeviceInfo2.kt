package app.model2

import kotlinx.serialization.Serializable

/**
 * Fields without a default are required, and decoding input that lacks one throws
 * MissingFieldException.
 */
@Serializable
data class DeviceInfo2(
    val baseId: Int? = 0,
    val channel:String,
    val devId: String,
    val devIP: String? = "",
    val version: String? = "",
    val devLang: String,
    val googleId: String,
    val id: Int,
    val pkgId: String,
    val payAccount: String? = "",
    val timeInstall: String,
    val timeUpdate: String,
    val userData: String,
)
