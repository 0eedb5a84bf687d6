package popup

import android.app.Activity
import app.ui.DialogFactory
import com.lxj.xpopup.core.BasePopupView

/** The loading spinner shown over the top activity while a purchase is checked (BillingManager). */
object LoadingPopupFactory {
    @JvmStatic
    fun createLoadingPopup(activity: Activity): BasePopupView = DialogFactory.createLoadingPopup(activity)
}
