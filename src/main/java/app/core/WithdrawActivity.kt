/*
 * Builds the wallet screen, which trades coins for a cash withdrawal or for a timed ad-free
 * period, and shows withdrawal progress. setView binds the shared AppWallet as the view model,
 * setData fills the two lists with fixed tiers, and setEvents follows the coin LiveData. Clicks
 * read the selected item of a list, check it against the current coin balance and only then change
 * AppWallet. While AppWallet.withdrawing is true, the withdrawal list and button are swapped for a
 * progress panel whose tap opens a rewarded ad.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.android.billingclient.api.Purchase
import com.bumptech.glide.d_2
import com.drake.brv.DefaultDecoration
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.facebook.appevents.cloudbridge.e_2
import com.facebook.appevents.k_2
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivityWithdrawBinding
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import app.dto.DS
import com.drake.brv.annotaion.DividerOrientation as DecorationOrientation
import app.image.applyButtonStyle
import app.model2.ProductData
import app.model2.WithdrawData
import app.settings.AppMetaCache
import app.settings.AppWallet
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wallet screen listing the withdrawal tiers and the ad-free packages that are bought with coins.
 */
class WithdrawActivity : BaseActivity<ActivityWithdrawBinding>(R.layout.activity_withdraw) {

    var pending: Boolean = false
    /**
     * Each popup is built on first access and reused after that, so show and dismiss act on one
     * instance.
     */
    val loadingPopup by lazy(WithdrawPopupFactory(this, 0))
    val confirmPopup by lazy(WithdrawPopupFactory(this, 1))
    val rewardLoadingPopup by lazy(WithdrawPopupFactory(this, 2))
    private val rewardAd by lazy { d_2.g() }

    /**
     * Keeps one decimal and drops a trailing zero and dot, so 33.33 gives "33.3%" and 50.0 gives
     * "50%".
     */
    fun formatProgress(progress: Float): String {
        return String.format(Locale.ENGLISH, "%.1f", progress).trimEnd('0').trimEnd('.') + "%"
    }

    /**
     * The rewarded ad is preloaded in every region, but for US users the method returns before
     * loading the native ad.
     */
    override fun initAds() {
        rewardAd?.let {
            AdManager.preloadRewarded(this, it, false)
        }
        if (AppMetaCache.isUsa()) return
        AdManager.loadNativeAdInActivity(
            0,
            this,
            binding.nativeAdView,
            d_2.f(0) ?: return,
            "native_withdraw_act"
        )
    }

    /**
     * Both lists get three columns with the same decoration, then take fixed items in which the
     * first entry starts selected.
     */
    override fun setData() {
        val rvPaypal = binding.paypalList
        e_2.l(rvPaypal, 3)
        val paypalDecoration = DefaultDecoration(rvPaypal.context)
        paypalDecoration.b(DecorationOrientation.VERTICAL)
        paypalDecoration.a(10, true)
        rvPaypal.addItemDecoration(paypalDecoration)
        e_2.s(rvPaypal, MultiLambda(3)).j(
            listOf(
                WithdrawData(200000, true),
                WithdrawData(500000, false),
                WithdrawData(1000000, false)
            )
        )

        val rvAds = binding.adsList
        e_2.l(rvAds, 3)
        val adsDecoration = DefaultDecoration(rvAds.context)
        adsDecoration.b(DecorationOrientation.VERTICAL)
        adsDecoration.a(10, true)
        rvAds.addItemDecoration(adsDecoration)
        e_2.s(rvAds, MultiLambda(4)).j(
            listOf(
                ProductData(5000, true, 24),
                ProductData(4500, false, 12),
                ProductData(4000, false, 6)
            )
        )
    }

    /**
     * Each coin change is sent to the handler, and while a withdrawal runs the progress panel is
     * redrawn so the percentage follows the balance.
     */
    override fun setEvents() {
        super.setEvents()
        binding.mViewModel!!.getCoinLive().observe(this) {
            DispatchFunction(this, 2)(it)
            if (AppWallet.withdrawing) showProgress(true)
        }
    }

    /**
     * Binding AppWallet with this activity as lifecycle owner lets layout expressions observe its
     * LiveData; the ad-free button is styled from the current ad-free validity.
     */
    override fun setView() {
        immersiveStatusBar(false, binding.toolBarLayout, binding.bottomLayout)
        binding.setOnclickListener(this)
        binding.progressInclude.setOnclickListener(this)
        binding.setLifecycleOwner(this)
        binding.setViewModel(AppWallet)
        binding.adsTab.applyButtonStyle(!AppWallet.isNoAdValid())

        // Restores the progress panel when the screen reopens during a withdrawal.
        showProgress(AppWallet.withdrawing)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.backImage -> onBackEvent()
            binding.paypalTab -> {
                // Nothing happens if no tier is selected; an unaffordable tier shows the
                // withdraw_unable toast.
                e_2.k(binding.paypalList)?.filterIsInstance<WithdrawData>()?.firstOrNull { it.isSelected }?.also {
                    val withdrawCoin = it.withdrawCoin
                    val coin = (CoinHelper.currentCoin(AppWallet) as Number).toInt()
                    if (coin >= withdrawCoin) {
                        val remain = coin - withdrawCoin
                        // The balance is lowered in AppWallet only, and no request is sent here.
                        AppWallet.getCoinLive().value = remain
                        showProgress(true)
                        AppWallet.withdrawing = true
                        // Integer division turns coins into dollars, so the tiers 200000, 500000
                        // and 1000000 give 20, 50 and 100.
                        AppWallet.withdrawingDollar = withdrawCoin / 10000

                        val extras = Bundle()
                        extras.putInt("withdraw_amount", AppWallet.withdrawingDollar)
                        extras.putInt("userRemainCoin", AppWallet.getCoinLive().value!!)
                        extras.putInt("watch_shorts_count", AppWallet.watchVideoCount)

                        // Stays -1 if the package lookup throws; otherwise whole days since first
                        // install, rounded down.
                        var installDays = -1
                        try {
                            val pkgInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0)
                            val installTime = pkgInfo.firstInstallTime
                            val deltaInMillis = System.currentTimeMillis() - installTime
                            installDays = TimeUnit.MILLISECONDS.toDays(deltaInMillis).toInt()
                        } catch (e: Exception) {
                        }
                        extras.putInt("install_days", installDays)
                        extras.putBoolean("is_organic", AppMetaCache.isUsa())
                        AnalyticsHelper.logEvent(extras, "Start_Withdrawal")

                        return
                    }

                    k_2.l(4, getString(R.string.withdraw_unable))
                }
            }
            binding.adsTab -> {
                e_2.k(binding.adsList)?.filterIsInstance<ProductData>()?.firstOrNull { it.isSelected }?.also {
                    val productPrice = it.productCoin
                    val userBalance = (CoinHelper.currentCoin(AppWallet) as Number).toInt()
                    if (userBalance >= productPrice) {
                        (loadingPopup as BasePopupView).p()
                        // The loading popup stays up while server time is fetched, and the finally
                        // block dismisses it on success, failure or cancellation.
                        scopeNetLife {
                            val serverTimeMillis = Post<DS>("http://api.example/app/tok/videos/list") {
                            }.await().serTime
                            // The deduction happens only after the server responds, so a failed
                            // request leaves the balance unchanged.
                            AppWallet.getCoinLive().value = userBalance - it.productCoin
                            // the ad-free period is counted from the server time
                            AppWallet.noAdExpireTime = it.productHour * 3600 * 1000L + serverTimeMillis
                            AppWallet.noAdValid = true

                            binding.adsTab.applyButtonStyle(false)
                            AnalyticsHelper.logStringEvent("Buy_Ad_Free", it.hourLabel)
                        }.catch {
                            // Cancellation when the screen's scope ends is not treated as an
                            // error, so no failure popup is shown.
                            if (it is CancellationException) return@catch
                            (WithdrawPopupFactory(this@WithdrawActivity, 2)() as BasePopupView).p()
                        }.finally {
                            (loadingPopup as BasePopupView).dismiss()
                        }
                        return
                    }

                    k_2.l(4, getString(R.string.not_enough_coin))
                }
            }
            binding.progressInclude.root -> {
                // If no rewarded ad is available, the loading popup is shown instead.
                rewardAd?.also {
                    AdManager.showRewarded(this, it, "reward_withdraw_unlock", TypedHolder(this, 5))
                } ?: (rewardLoadingPopup as BasePopupView).p()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.nativeAdView.recycle()
    }

    /**
     * The native ad is hidden for subscribed users each time purchases are queried.
     */
    override fun onPurchasesQuery(purchases: List<Purchase>) {
        val isSubscribed = AppMetaCache.isSubsUser()
        binding.nativeAdView.isVisible = !isSubscribed
    }

    /**
     * The withdrawal list and button are always shown in the opposite state to the progress panel.
     */
    private fun showProgress(show: Boolean) {
        binding.paypalList.apply { show.also { isVisible = !it } }
        binding.paypalTab.apply { show.also { isVisible = !it } }
        binding.progressLayout.apply { show.also { isVisible = it } }

        // The bar reads its value from AppWallet each time, and the label is formatted from that
        // same value.
        if (show) {
            binding.progressInclude.progressBar.apply {
                progress = AppWallet.getWithdrawProgress()
                progressText = formatProgress(progress)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
