/*
 * Serves SplashActivity as both permission and ad listener. When permission is granted, it starts
 * NotificationService with isForeground true and BindingServiceB with false through
 * ServiceLauncher, commits, then requests consent. Denial goes straight to consent. Ad close, show
 * failure and can't-show each open the next screen, while show and earn do nothing.
 */
package app.core

import app.service.NotificationService as BindingServiceA
import app.service.BindingServiceB
import app.service.binding.ServiceLauncher
import com.hjq.permissions.OnPermissionCallback
import com.norletor.video.shorts.google.ad.AdEventListener

class PermissionAdCallback(
    val host: SplashActivity
) : OnPermissionCallback, AdEventListener {

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        ServiceLauncher.start(BindingServiceA::class.java, isForeground = true)
        ServiceLauncher.start(BindingServiceB::class.java, isForeground = false)
        ServiceLauncher.commit()

        // 继续流程
        host.requestConsent()
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // 即使拒绝也继续
        host.requestConsent()
    }

    override fun onAdShow() {}
    override fun onAdClose() { host.openNextScreen() }
    override fun onAdShowFail() { host.openNextScreen() }
    override fun onAdEarn() {}
    override fun onCantShow() { host.openNextScreen() }
}
