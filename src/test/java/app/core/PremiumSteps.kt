package app.core

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AppTestSupport.idle
import app.AppTestSupport.open
import app.AppTestSupport.waitUntil
import app.settings.AppWallet
import app.settings.UserPrefs
import com.android.billingclient.api.PlayStoreStandIn
import com.android.billingclient.api.Purchase
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.databinding.FragmentMeBinding
import com.norletor.video.shorts.manager.billing.BillingManager
import com.norletor.video.shorts.manager.billing.BillingProduct
import org.robolectric.shadows.ShadowDialog

/** Steps the Premium and settings tests share: the Me tab, a store purchase, the popups on screen. */
object PremiumSteps {
    /** The account owns nothing, the app's billing starts afresh and the Premium settings are off. */
    fun reset() {
        PlayStoreStandIn.reset()
        newBillingStart()
        UserPrefs.isSubsUser = false
        UserPrefs.abcIdx = null
        AppWallet.appLockPass2.value = ""
        AppWallet.fastV2.value = false
        AppWallet.dataSaver2.value = false
    }

    /** The app's billing starts afresh (as on the next start of the app), the store's account as it is. */
    fun newBillingStart() = BillingManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    /** The main screen on its Me tab, once the start's purchase check has settled. */
    fun openMe(): Pair<MainActivity, FragmentMeBinding> {
        val main = open(MainActivity::class.java)
        idle(1500)
        main.selectTab(main.supportFragmentManager.fragments.indexOfFirst { it is MeFragment })
        idle()
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        return main to (me.binding as FragmentMeBinding)
    }

    /** The user pays for Premium in the store (the test's own grant); the app takes it in. */
    fun buyPremium(): Purchase = PlayStoreStandIn.grant(BillingProduct.SUB_MONTHLY.skuId).also {
        waitUntil("the app takes the purchase in") { UserPrefs.isSubsUser }
        idle(1000)
    }

    fun shownPopups(): List<BasePopupView> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .mapNotNull { it.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? BasePopupView }

    inline fun <reified T : BasePopupView> popup(): T? = shownPopups().filterIsInstance<T>().lastOrNull()

    /**
     * What the system does once a popup's window is on screen, which Robolectric leaves undone: the views in it
     * learn that they are visible (an auto-playing animation starts then).
     */
    fun windowShown(popup: BasePopupView) {
        val decor = popup.j!!.window!!.decorView
        decor.dispatchWindowVisibilityChanged(View.VISIBLE)
        View::class.java.getDeclaredMethod("dispatchVisibilityAggregated", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(decor, true)
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the visible view that shows exactly this text. */
    fun clickText(root: View, text: String) {
        fun find(view: View): View? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        (find(root) ?: error("no view shows \"$text\" in ${texts(root)}")).performClick()
    }
}
