package app.core

import app.strings.StringDecoder
import com.hjq.permissions.XXPermissions
import com.norletor.video.shorts.google.ad.AdManager

/**
 * The splash's deferred steps: kind 0 gives the ad manager the splash warms up; any other kind runs
 * after the passcode is verified and asks for the permission, as a splash without a lock does.
 */
class SplashCallback(private val activity: SplashActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> AdManager
        else -> XXPermissions.with(activity).permission(StringDecoder.decode(-3710801859521L))
            .request(SplashPermissionCallback(activity))
    }
}
