package app.device

import android.content.Context
import android.os.Build
import java.io.File

/**
 * Whether the device is rooted, as the purchase record reports it ("Root"): a test-keys build, an su
 * binary on one of the usual paths, or the Superuser app installed.
 */
class RootChecker(private val context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) {
    fun isRooted(): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) return true
        val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su")
        if (suPaths.any { File(it).exists() }) return true
        return runCatching { context.packageManager.getPackageInfo("eu.chainfire.supersu", 0) }.isSuccess
    }
}
