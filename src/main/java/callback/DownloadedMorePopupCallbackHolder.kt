package callback

import android.content.Context
import app.player2.PlayerTabView
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.adapter.saveShort
import com.norletor.video.shorts.google.ad.AdEventListener

/**
 * Hears the rewarded ad of the "save this short" dialog (kind 5): once the ad was earned and closes,
 * the dialog goes and the short at uid (its URL) is saved; when no ad can show, noAdPopup (the "no ad"
 * tip) shows instead.
 */
class DownloadedMorePopupCallbackHolder(
    private val noAdPopup: BasePopupView,
    private val context: Context,
    private val uid: String,
    private val playView: PlayerTabView,
    private val dialog: BasePopupView,
    private val kind: Int,
) : AdEventListener {
    private var earned = false

    override fun onAdEarn() {
        earned = true
    }

    override fun onAdClose() {
        if (!earned) return
        earned = false
        dialog.b()
        context.saveShort(uid, playView)
    }

    override fun onAdShow() {
    }

    override fun onAdShowFail() {
        noAdPopup.p()
    }

    override fun onCantShow() {
        noAdPopup.p()
    }
}
