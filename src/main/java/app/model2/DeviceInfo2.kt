/*
 * Describes a device and its install as a serializable data class, with an extra constructor that
 * builds an instance from decoded values plus a bit mask of which elements were read.
 */
package app.model2

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * For seen = 0x1DE6 the required-field check passes, and baseId becomes 0 while devIP, version and
 * payAccount become empty strings, even if non-null values were passed in; the check runs first,
 * while the baseId argument is evaluated.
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
) {
    // Used by InstallInfoSerializer: baseId (0), devIP (3), version (4) and payAccount (9) are
    // optional and take the defaults above when their bit is clear; the rest are required (0x1DE6).
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(
        seen: Int, baseId: Int?, channel: String, devId: String, devIP: String?, version: String?,
        devLang: String, googleId: String, id: Int, pkgId: String, payAccount: String?, timeInstall: String,
        timeUpdate: String, userData: String
    ) : this(
        baseId.also { if (0x1DE6 != (seen and 0x1DE6)) throwMissingFieldException(seen, 0x1DE6, InstallInfoSerializer.descriptor) }
            .let { if ((seen and 0x1) == 0) 0 else it },
        channel, devId, if ((seen and 0x8) == 0) "" else devIP, if ((seen and 0x10) == 0) "" else version,
        devLang, googleId, id, pkgId, if ((seen and 0x200) == 0) "" else payAccount, timeInstall, timeUpdate,
        userData
    )
}
