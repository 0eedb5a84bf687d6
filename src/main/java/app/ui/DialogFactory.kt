package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.core.CleanCacheAction
import app.core.SubscriptionActivity
import app.db.entity.MediaFile
import app.dto.FileNode
import app.dto.PurchaseItem
import com.facebook.appevents.cloudbridge.e_2
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.norletor.video.shorts.R
import com.norletor.video.shorts.dialog.CleanCachePopup
import com.norletor.video.shorts.dialog.ConfirmPopup
import com.norletor.video.shorts.dialog.FileMorePopup
import com.norletor.video.shorts.dialog.GetCoinsDialog
import com.norletor.video.shorts.dialog.PassCodePopup
import com.norletor.video.shorts.dialog.SelectContactDialog
import com.norletor.video.shorts.dialog.SignSuccessDialog
import com.norletor.video.shorts.dialog.SubSuccessDialog
import com.norletor.video.shorts.dialog.SubsDialog
import com.norletor.video.shorts.dialog.SubsFailedDialog
import com.norletor.video.shorts.dialog.TipDialog
import com.norletor.video.shorts.dialog.TipsConfirmPopup
import com.norletor.video.shorts.dialog.VideoInfoPopup
import com.norletor.video.shorts.dialog.VideoRenamePopup
import com.norletor.video.shorts.dialog.WeeklyFeaturedDialog
import popup.PopupOptions

/**
 * Builds the app's dialogs with their popup options and returns them for the caller to show
 * (the show* functions show at once). Java reaches it as DialogFactory.INSTANCE or statically.
 */
object DialogFactory {

    /**
     * The options every dialog here gets: back press and outside taps dismiss it unless
     * [dismissible] is false, over the half-transparent black shadow (#7F000000).
     */
    private fun options(dismissible: Boolean = true, callback: XPopupCallback? = null): PopupOptions {
        val options = PopupOptions()
        options.dismissOnBack = dismissible
        options.dismissOnOutside = dismissible
        options.shadowColor = Color.parseColor("#7F000000")
        options.popupCallback = callback
        return options
    }

    private fun <T : BasePopupView> T.withOptions(options: PopupOptions = options()): T {
        a_4 = options
        return this
    }

    /**
     * Title, content and two buttons: [dismiss] (the left one, "cancel" when null) only closes the
     * popup; [confirm] closes it and runs [confirmListener].
     */
    @JvmStatic
    fun createConfirmPopup(
        context: Context,
        title: String,
        content: String,
        dismiss: String? = null,
        confirm: String,
        confirmListener: () -> Any?
    ): BasePopupView {
        lateinit var popup: ConfirmPopup
        popup = ConfirmPopup(context, title, content, dismiss ?: context.getString(R.string.cancel), confirm) {
            popup.dismiss()
            confirmListener()
        }
        return popup.withOptions()
    }

    /**
     * A spinner in the middle of the window; back press and outside taps leave it up unless
     * [cancelable]. [message] is the text the callers give it; the spinner shows no text.
     */
    @JvmStatic
    @JvmOverloads
    fun createLoadingPopup(context: Context, message: String? = null, cancelable: Boolean = false): BasePopupView {
        return XPopup.Builder(context)
            .dismissOnBackPressed(cancelable)
            .dismissOnTouchOutside(cancelable)
            .asLoading()
    }

    /** A message with an optional icon and an OK button. */
    @JvmStatic
    fun createTipDialog(context: Context, message: String?, iconRes: Int?): BasePopupView {
        return TipDialog(context, message, iconRes).withOptions()
    }

    /** "You got [coins] coins"; [callback] follows the dialog on and off screen. */
    @JvmStatic
    fun createGetCoinsDialog(context: Context, coins: Int, callback: XPopupCallback?): BasePopupView {
        return GetCoinsDialog(context, coins).withOptions(options(callback = callback))
    }

    /**
     * The passcode pad. With [verify] the entry is checked against the stored passcode and
     * [callback] runs once it matches; the pad then cannot be dismissed. Without it a new passcode
     * is set (entered twice).
     */
    @JvmStatic
    fun createPassCodePopup(activity: Activity, verify: Boolean, callback: (() -> Any?)?): BasePopupView {
        return PassCodePopup(activity, verify) { callback?.invoke() }.withOptions(options(dismissible = !verify))
    }

    /**
     * The subscription plans with their prices ([priceStrMap]: SKU id to price text, the USD
     * defaults where absent); subscribe hands the checked plan's SKU id to [purchaseListener].
     */
    @JvmStatic
    fun createSubsDialog(
        context: Context,
        priceStrMap: Map<String, String>?,
        purchaseListener: (String) -> Unit
    ): BasePopupView {
        lateinit var popup: SubsDialog
        popup = SubsDialog(context, priceStrMap) {
            val list = popup.findViewById<RecyclerView>(R.id.rv) ?: return@SubsDialog
            val adapter = e_2.j(list)
            val item = adapter.A.firstOrNull()?.let { adapter.c(it) } as? PurchaseItem
            item?.skuId?.let(purchaseListener)
        }
        return popup.withOptions()
    }

    /** Subscription done; [listener] runs when OK closes it. */
    @JvmStatic
    @JvmOverloads
    fun createSubSuccessDialog(context: Context, listener: (() -> Any?)? = null): BasePopupView {
        return SubSuccessDialog(context, listener?.let { run -> { run() } }).withOptions()
    }

    @JvmStatic
    fun createSubsFailedDialog(context: Context): BasePopupView {
        return SubsFailedDialog(context).withOptions()
    }

    @JvmStatic
    fun createWeeklyFeaturedDialog(context: Context): BasePopupView {
        return WeeklyFeaturedDialog(context).withOptions()
    }

    /** The withdraw contact (account) form. */
    @JvmStatic
    fun createSelectContactDialog(context: Context): BasePopupView {
        return SelectContactDialog(context).withOptions()
    }

    /** Bookmark / download sheet for a shared file. */
    @JvmStatic
    fun createFileMorePopup(context: Context, file: FileNode): BasePopupView {
        return FileMorePopup(context, file).withOptions()
    }

    /**
     * Icon, [content] and two buttons: [cancelText] on the left only closes it, [confirmText] on
     * the right closes it and runs [onConfirm].
     */
    @JvmStatic
    fun createTipsConfirmPopup(
        context: Context,
        iconRes: Int,
        content: String?,
        confirmText: String?,
        cancelText: String?,
        onConfirm: (() -> Unit)?
    ): BasePopupView {
        return TipsConfirmPopup(context, iconRes, content, cancelText, confirmText, onConfirm, null).withOptions()
    }

    /** Shown when a free user reaches the download limit: leads to the subscription page. */
    @JvmStatic
    fun createSorryTipsPopup(context: Context): BasePopupView {
        return createTipsConfirmPopup(
            context,
            R.drawable.d_ic_sorry_help,
            context.getString(R.string.tips_subs),
            context.getString(R.string.go_2_subs),
            context.getString(R.string.cancel)
        ) {
            context.startActivity(Intent(context, SubscriptionActivity::class.java))
        }
    }

    /** "Signed in, [rewardCoin] coins". */
    @JvmStatic
    fun createSignSuccessDialog(activity: Activity, rewardCoin: Int): BasePopupView {
        return SignSuccessDialog(activity, rewardCoin).withOptions()
    }

    /** Shows the web cache cleaning animation; [callback] clears the cache when it ends. */
    @JvmStatic
    fun showCleanCacheDialog(activity: Activity, callback: CleanCacheAction): BasePopupView {
        return CleanCachePopup(activity, callback).withOptions(options(dismissible = false)).show()
    }

    @JvmStatic
    fun showRenamePopup(activity: Activity, item: MediaFile): BasePopupView {
        return VideoRenamePopup(activity, item).withOptions().show()
    }

    @JvmStatic
    fun showInfoPopup(activity: Activity, item: MediaFile): BasePopupView {
        return VideoInfoPopup(activity, item).withOptions().show()
    }
}
