package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.settings.UserPrefs
import com.lxj.xpopup.core.CenterPopupView
import com.norletor.video.shorts.R
import j8.l_2

/**
 * The premium state popup of the featured feed (ShortsHomeFragment.onPurchasesState), on the tip
 * layout: a subscriber reads "current premium"; anyone else reads what premium brings and OK opens
 * the subscription page.
 */
@SuppressLint("ViewConstructor")
class BillingPlainContainer(context: Context, options: l_2) : CenterPopupView(context) {

    init {
        a_4 = options
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_tip

    override fun l() {
        val subscribed = UserPrefs.isSubsUser
        findViewById<ImageView>(R.id.icon)?.apply {
            setImageResource(R.drawable.d_ic_diamond_big)
            visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.content)?.setText(if (subscribed) R.string.current_premium else R.string.premium_benefit)
        findViewById<TextView>(R.id.btOk)?.setOnClickListener {
            dismiss()
            if (!subscribed) {
                context.startActivity(Intent(context, SubscriptionActivity::class.java))
            }
        }
    }
}
