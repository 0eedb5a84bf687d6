/*
 * Runs the next step after an ad closes, fails to show or cannot be shown, unless the listener was
 * made for the load page.
 */
package app.fileopen

import com.norletor.video.shorts.google.ad.AdEventListener
import app.function.ZeroArgSupplier

class InsertIntervalAdListener(
    private val isLoadPage: Boolean,
    private val next: ZeroArgSupplier<Unit>,
) : AdEventListener {
    /**
     * Showing and earning do not continue the flow.
     */
    override fun onAdShow() {
    }

    override fun onAdEarn() {
    }

    override fun onAdShowFail() {
        if (isLoadPage) return

        // 이어감.
        next.invoke()
    }

    override fun onAdClose() {
        if (isLoadPage) return

        // 이어감.
        next.invoke()
    }

    override fun onCantShow() {
        if (isLoadPage) return

        // 이어감.
        next.invoke()
    }
}
