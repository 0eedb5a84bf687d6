/*
 * Centered reward popup that shows a fixed amount of 10000 coins and a native ad. The amount is
 * credited in n(), and the buttons only call b().
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.DialogNewRewardBinding
import com.norletor.video.shorts.google.ad.AdManager
import app.settings.AppWallet
import app.settings.UserPrefs

@SuppressLint("ViewConstructor")
class NewRewardDialog(context: Context) :
    CenterPopupView(context) {
    private val rewardAmount = 10000

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_reward
    }

    private lateinit var binding: DialogNewRewardBinding
    override fun l() {
        binding = androidx.databinding.DataBindingUtil.bind(popupImplView)!!
        binding.btClose.setOnClickListener { b() }
        binding.btWithdraw.apply {
            visibility = if (UserPrefs.isRestrictedRegion()) View.GONE else View.VISIBLE
            setOnClickListener {
                // Disabled first so a repeated tap cannot reach b() again.
                isEnabled = false
                this@NewRewardDialog.b()
            }
        }
        binding.coinCount.text = rewardAmount.toString()
        AdManager.bindNativeAd(binding.nativeView, "native_new_reward_popup")
    }

    override fun n() {
        // If coinLive2 holds null, the ?. keeps it null instead of crediting; otherwise 250
        // becomes 10250. guideCount2 grows by one each time n() runs.
        AppWallet.coinLive2.value = AppWallet.coinLive2.value?.plus(rewardAmount)
        UserPrefs.guideCount2 = UserPrefs.guideCount2 + 1
    }
}
