/*
 * Shows the wallet screen: coin balances, a grid of daily sign-in rewards, a native ad and a
 * banner, plus buttons that open withdraw screens, popups or a rewarded ad. The base fragment
 * drives setView, setData, setEvents and initAds, and onClick receives every button tap because
 * setData registers this fragment as the binding's click listener. Whether the user counts as a
 * guest, read from UserPrefs through isGuest, decides which cards, banners and click actions are
 * active. onPause detaches the banner and onResume re-attaches it, shows the saved profile again,
 * loads the native ad and refreshes every card, so this state is rebuilt each time the screen
 * returns.
 */
package app.core

import android.content.Context
import app.network.AppContextHolder
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.android.billingclient.api.Purchase
import com.bumptech.glide.d_2
import com.drake.brv.DefaultDecoration
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.net.utils.a_2
import com.facebook.appevents.cloudbridge.e_2
import com.facebook.appevents.k_2
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseNavFragment
import com.norletor.video.shorts.databinding.FragmentWalletBinding
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import com.norletor.video.shorts.google.ad.AdManager
import app.settings.AppWallet
import app.settings.SignInState
import app.settings.UserPrefs
import app.model2.DailyData
import app.image.loadImage
import app.log.ResponseLogger
import viewmodel.TaskViewModel
import viewmodel.RewardViewModel
import app.banner.ListHelper
import com.drake.brv.annotaion.DividerOrientation
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.launch

class WalletFragment : BaseNavFragment<FragmentWalletBinding>(R.layout.fragment_wallet) {

    /**
     * Both view models are scoped to this fragment; the TaskViewModel is bound as withdraw info in
     * setData and the RewardViewModel is refreshed on every resume.
     */
    private val walletViewModel: TaskViewModel by viewModels()
    private val taskViewModel: RewardViewModel by viewModels()

    /**
     * Each popup is created by PopupFactory on first use, and the index picks which popup it
     * builds; tipPopup and signPopup are delegated, so reading them builds the popup.
     */
    val tipPopup by lazy(PopupFactory(this, 0))

    val signPopup by lazy(PopupFactory(this, 1))

    /**
     * These three are held as Lazy objects rather than delegated properties, so reading them
     * yields the Lazy itself and builds nothing until its value is read.
     */
    val loadingPopup = lazy(ServiceProvider(1))
    val helpPopup = lazy(PopupFactory(this, 2))

    val shopPopup = lazy(PopupFactory(this, 3))
    /**
     * May be null; when it is, initAds preloads nothing and the primary button opens the sign
     * popup instead of a rewarded ad.
     */
    private  val  rewardAd = d_2.g()

    companion object {
        // Any value of getAbcIdx2 other than 1 counts as guest, so both 0 and 2 take the guest
        // paths.
        fun isGuest(): Boolean {
            return UserPrefs.instance.getAbcIdx2() != 1
        }

    }

     override fun initAds() {
         rewardAd?.let {
             AdManager.instance.preloadRewarded(parentActivity, it, false)
         }
    }

    /**
     * Branches compare view identity; each handled case returns early, and titleView, infoLayout,
     * confirmButton and cancelButton fall through with no effect when their guest or login
     * condition is not met.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.primaryButton -> {
                rewardAd?.let {
                    AdManager.instance.showRewarded(parentActivity, it, "reward_sign", TypedHolder(this, 2))
                } ?: (signPopup as BasePopupView).p()
                return
            }

            binding.secondaryButton -> {
                (tipPopup as BasePopupView).p()
                return
            }

            binding.titleView -> {
                if (isGuest()) {
                    // With no context attached, an empty Intent is started instead.
                    val intent = context?.let { Intent(it, WithdrawActivity::class.java) } ?: Intent()
                    startActivity(intent)
                    AnalyticsHelper.logEventWithDefaultValue("Enter_Shop")
                    return
                }
            }

            binding.infoLayout -> {
                if (UserPrefs.tag == null) {
                    // Runs only while no tag is stored; setData starts the same coroutine with
                    // true instead of false.
                    a_2.c(this, LoginCoroutine(this, false))
                    return
                }

            }

            binding.confirmButton -> {
                if (!isGuest()) {
                    val intent = context?.let {
                        Intent(it, WithdrawActivity2::class.java).apply {
                            // The type extra tells WithdrawActivity2 which entry was tapped: 0 for
                            // the confirm button, 1 for the cancel button.
                            k_2.r(this, Pair("type", 0))
                        }
                    } ?: Intent()
                    startActivity(intent)
                    return
                }
            }

            binding.cancelButton -> {
                if (!isGuest()) {
                    val intent = context?.let {
                        Intent(it, WithdrawActivity2::class.java).apply {
                            k_2.r(this, Pair("type", 1))
                        }
                    } ?: Intent()
                    startActivity(intent)
                    return
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the native ad view held in the binding after the base class has finished
        // tearing down the view.
        binding.nativeView.destroy()
    }


    override fun onPause() {
        // Detaches the banner taken from ListHelper.getBannerView so onResume can attach it to
        // this container again.
        binding.avatarContainer.removeAllViews()
        ResponseLogger.traceCallId(14)
        super.onPause()
    }

    /**
     * The purchase list is not read; visibility depends only on the stored subscription flag, so
     * subscribers never see the native ad.
     */
    override fun onPurchasesQuery(purchases: List<Purchase>) {
        val hasSub = UserPrefs.isSubsUser
        with(binding.nativeView) {
            isVisible = !hasSub
        }
    }


    override fun onResume() {
        super.onResume()
        requireActivity().intent.apply {
            // The extra is removed after it is handled, so a screen opened with guide_to_sign
            // triggers the sign flow only once and not on every later resume.
            if (getBooleanExtra("guide_to_sign", false)) {
                lifecycleScope.launch {
                    onClick(binding.primaryButton)
                }
                removeExtra("guide_to_sign")
            }
        }
        // The profile is shown only when both tag and version are stored; otherwise the views keep
        // whatever they already show.
        if (UserPrefs.tag != null && UserPrefs.version != null) {
            with(binding) {
                actionButton.text = UserPrefs.tag
                avatarImage.loadImage(UserPrefs.version)
            }
        }
        ResponseLogger.traceCallId(14)

        // Loads a native ad only outside restricted regions and only when none is attached yet, so
        // returning to the screen does not reload it.
        if (UserPrefs.instance.isRestrictedRegion().not() && binding.nativeView.nativeAd == null) {
            d_2.f(0)?.let {
                AdManager.instance.loadNativeAdInActivity(
                    0, parentActivity, binding.nativeView, it,
                    "native_wallet_task"
                )
            }
        }

        // The banner is shown only to non-guests with a connected network; in every other case the
        // container is hidden.
        if (!isGuest()) {
            val connectivityManager =
                AppContextHolder.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = connectivityManager?.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                binding.avatarContainer.visibility = View.VISIBLE
                with(ListHelper.getBannerView(parentActivity)) {
                    if (this.parent == null) {
                        with(binding.avatarContainer) {
                            // The banner is added after a post, so it fetches the banner again and
                            // detaches it from any parent it gained in between, because a view
                            // with a parent cannot be added to a second container.
                            binding.avatarContainer.post {
                                with(binding.avatarContainer) {
                                    with(ListHelper.getBannerView(parentActivity)) {
                                        (this.parent as? ViewGroup)?.let {
                                            it.removeView(this)
                                        }

                                        binding.avatarContainer.addView(
                                            this,
                                            ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT
                                            )
                                        )
                                    }
                                }

                            }
                        }
                    }
                }

            } else {
                binding.avatarContainer.visibility = View.GONE
            }
        }else{
            binding.avatarContainer.visibility = View.GONE
        }

        // Every card and the reward view model refresh on each resume, so balances reflect changes
        // made on other screens.
        binding.balanceCard.refresh()
        binding.footerCard.refresh()
        binding.bannerCard.refresh()
        binding.rechargeCard.refresh()
        binding.expenseCard.refresh()
        binding.incomeCard.refresh()
        binding.withdrawCard.refresh()
        binding.transferCard.refresh()
        (taskViewModel).refresh()
    }


    /**
     * setIsLoading receives the guest flag. When tag or version is missing, a logged-in user
     * triggers LoginCoroutine with true, and the method returns before the profile views are
     * filled.
     */
    override fun setData() {
        ResponseLogger.traceCallId(14)
        binding.setOnclickListener(this)
        val appWallet = AppWallet.instance
        binding.setWalletInfo(SignInState.instance)
        binding.setWithdrawInfo(walletViewModel)
        val taskViewModel = taskViewModel

        binding.setLifecycleOwner(this)
        binding.setIsLoading(isGuest())
        if (UserPrefs.version == null || UserPrefs.tag == null) {
            if (UserPrefs.isLogin) {
                a_2.c(this, LoginCoroutine(this, true))
            }
            return
        }
        with(binding) {
            actionButton.text = UserPrefs.tag
            avatarImage.loadImage(UserPrefs.version)
        }
    }

    private val signInViewModel: SignInState
        get() = SignInState.instance

    override fun setEvents() {
        // Observed with the fragment as owner, so updates stop once the fragment's lifecycle is
        // destroyed; one coin value fills both the balance and tip texts.
        AppWallet.instance.getCoinLive2().observe(this, CallbackObserver{
                binding.balanceText.text = "$it"; binding.tipText.text = "$it"
        })
        // The paper-coin balance is observed only for non-guests; for guests hintText is not
        // updated here.
        if (!isGuest()) {
            AppWallet.instance.getPaperCoinLive2().observe(this, CallbackObserver{
                binding.hintText.text = "$it"
            })
        }


    }


    override fun setView() {
        ResponseLogger.traceCallId(14)
        topViewMargin(binding.infoLayout)
        val rv = binding.recordList
        e_2.l(rv, 4)
        val context = rv.context
        rv.addItemDecoration(DefaultDecoration(context).apply {
            b(DividerOrientation.GRID)
            a(10, true)
        })
        (rv.layoutManager as HoverGridLayoutManager).setSpanSizeLookup(object :
            GridLayoutManager.SpanSizeLookup() {
            // A reward whose day equals 7 spans two grid cells and every other day spans one, so
            // the seventh reward stands out as a wider tile; negative positions get one span.
            override fun getSpanSize(position: Int): Int {
                return if (position < 0) 1
                else
                    if ((e_2.k(rv)?.get(position) as DailyData).day == 7) 2 else 1
            }
        })

        val adapter = e_2.s(rv, AdapterSetup(this))
        val dayRewards = signInViewModel.dayRewards
        // If today's reward is not yet signed, signInLive is set to true; days that are not
        // current, or are already signed, leave it unchanged.
        dayRewards.forEach { day ->
            if (day.isCurrDay) {
                if (!day.isSign) {
                    signInViewModel.signInLive.value = true
                }
            }
        }
        adapter.j(dayRewards)

        //非游客才有消费流水
        if (isGuest()) binding.incomeCard.isGone = true

        // A value of 2 also counts as guest in isGuest, so in that case the income card, the
        // expense card and the title view are all hidden.
        if (UserPrefs.instance.getAbcIdx2() == 2) {
            binding.expenseCard.isGone = true
            binding.titleView.isGone = true
        }
    }


}
