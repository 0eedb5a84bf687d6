package permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.hjq.permissions.OnPermissionCallback

/**
 * The answer to the storage-permission request of a download (kind 2, ShortsVpAdapter's download
 * tab): once granted, the user taps the tab again to download; refused for good, the app's
 * settings page opens so it can be allowed there.
 */
class StoragePermissionCallback(private val context: Context, private val kind: Int) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {}

    override fun onDenied(permissions: List<String>, never: Boolean) {
        if (!never) return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
