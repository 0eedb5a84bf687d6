package app.core

import com.hjq.permissions.OnPermissionCallback

/** Whatever the answer to the splash's permission request, the splash goes on to consent and ads. */
class SplashPermissionCallback(private val activity: SplashActivity) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        // The granted path of the app's own permission callback: the notification services start, then consent.
        PermissionAdCallback(activity).onGranted(permissions.toMutableList(), all)
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        activity.requestConsent()
    }
}
