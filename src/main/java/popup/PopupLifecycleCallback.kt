package popup

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * A popup callback in two steps (PlayerLifecycleTask): release() when the popup comes on screen
 * (the player under it pauses), prepare() when it has gone (the player resumes).
 */
abstract class PopupLifecycleCallback : XPopupCallback {
    abstract fun prepare()

    abstract fun release()

    override fun onShow(popupView: BasePopupView) {
        release()
    }

    override fun onDismiss(popupView: BasePopupView) {
        prepare()
    }
}
