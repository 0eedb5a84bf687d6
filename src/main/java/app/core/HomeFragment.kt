/*
 * Runs a vertical pager of short videos with one shared VideoView that is moved into the current
 * page, and drives coin countdowns, spin links, subscription UI and ad placements from player
 * callbacks and page changes. setView binds the views, setData builds the player, the pager
 * callback and box1Timer, and setEvents sets up observers and mVpImplRv, which playVideoAt and
 * onError need before they run. Each real page change counts toward a scroll ad shown every
 * adPageInterval changes. The player callbacks start, pause or resume videoProgressTimer,
 * box1Timer and boxTimer, while isInBackground and blocked hold playback and those timers back
 * whenever the screen is hidden or blocked.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.pridara.TextBannerView
import app.banner.ListHelper
import app.net.AppContext
import app.network.AppContextHolder
import app.fileopen.UserViewModel
import app.log.ResponseLogger
import app.media.MediaProxyManager
import app.model2.TypedIdList as AdUnit
import app.model2.CountryInfo
import app.player2.BasicVideoController
import app.player2.PlayerStateListener
import app.player2.TextureRenderViewFactory
import app.settings.AppPrefs
import app.settings.AppWallet
import app.settings.ChestRepository
import app.settings.SettingsStore
import app.settings.SignInState
import app.settings.UserPrefs
import com.drake.spannable.replaceSpan
import app.ui.DialogFactory
import app.image.detachFromParent
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.drake.channel.receiveEvent
import com.drake.interval.Interval
import com.drake.interval.IntervalStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.adapter.ShortsVpAdapter
import com.norletor.video.shorts.base.BaseNavFragment
import com.norletor.video.shorts.databinding.FragmentHomeBinding
import com.norletor.video.shorts.dialog.TreasureDialog
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import viewmodel.FeedViewModel
import xyz.doikki.videoplayer.player.VideoView

/**
 * Home screen fragment that hosts the shorts pager, box timers and ads.
 */
class HomeFragment : BaseNavFragment<FragmentHomeBinding>(R.layout.fragment_home), PlayerStateListener {

    companion object {
        /**
         * Evaluated once when the companion is initialised, so a later change to UserPrefs.abcIdx2
         * has no effect: 1000 when abcIdx2 == 1, otherwise 200. setView formats it into textView1.
         */
        @JvmField
        val BOX_COIN_AMOUNT: Int = if (UserPrefs.abcIdx2 == 1) 1000 else 200

        /** The stability flag the Java callers read (HomeFragment.$stable). */
        @JvmField
        val `$stable`: Int = 0
    }

    /**
     * When true, onPlaying pauses the video at once, onResume skips resuming it and onPlayPause
     * does not bind the pause native ad.
     */
    var blocked = false
    /**
     * elapsedRealtime stamp set by openSpin. A non-zero value in onResume means the user is
     * returning from a spin link, and onResume resets it to 0 so that return is judged only once.
     */
    var spinStartTime: Long = 0L
    /**
     * One-based (index + 1), so 0 means no spin is pending. onResume uses 1 or 2 to pick which
     * rewardedSpin flag and badge to clear.
     */
    var spinButtonIndex: Int = 0

    /**
     * Held so that scheduleReminder can close the previous reminder before making a new one.
     */
    var reminderTimer: Interval? = null

    /**
     * While true, each forward page change checks for a cached interstitial and credits the ad
     * reward. The flag is cleared only once a cached interstitial is found.
     */
    var pendingInterstitial = false
    var pendingReward = false
    /**
     * Created in setData. playVideoAt swaps the current page's control view into it.
     */
    lateinit var mController: BasicVideoController
    /**
     * One player instance for every page. playVideoAt releases it, detaches it from the old page
     * and re-adds it to the new holder, so no two pages play at once.
     */
    var videoView: VideoView? = null
    /**
     * The RecyclerView inside ViewPager2, taken from child 0 in setEvents, used to look up view
     * holders by adapter position.
     */
    lateinit var mVpImplRv: RecyclerView
    /**
     * True from onPause until onResume. onPlaying, the idle branches that start timers and
     * onPurchasesState all check it.
     */
    var isInBackground = false
    /**
     * Last page reported by onPageSelected, read by onError to find the failing video.
     */
    var currentPosition = 0
    /**
     * Incremented only for page changes that pass the p == lastPage check, and tested modulo
     * adPageInterval to decide when a scroll ad is due.
     */
    var pageChangeCount = 0
    /**
     * Rebuilt for each video in onPrepared and started or resumed from onPlaying.
     */
    var videoProgressTimer: Interval? = null
    /**
     * Built in setData unless the user is in abc group two. While it is null, the when branches in
     * onPlaying and onPlayPause do nothing.
     */
    var box1Timer: Interval? = null
    /**
     * Countdown built by startBoxTimer. onPageSelected cancels it and sets it to null when there
     * is no chest.
     */
    var boxTimer: Interval? = null

    /**
     * Duration in milliseconds, set in onPrepared.
     */
    var videoDuration: Long = 0
    var shortsList: List<Any?>? = null
    var cachedCount: Int? = null
    /**
     * Both values are stored by onProductDetailsUpdated.
     */
    var productDetails: List<ProductDetails>? = null
    var priceStrings: Map<String, String>? = null

    val homeViewModel: FeedViewModel by viewModels()

    val userViewModel: UserViewModel by viewModels()

    /**
     * adapter casts this lazy value on every access.
     */
    val adapterLazy = lazy(HomeAction(this, 6))

    val adapter: ShortsVpAdapter
        get() = adapterLazy.value as ShortsVpAdapter

    /**
     * This is fixed at construction from AppPrefs.homeLastPage. A value of 4 gives 5.
     */
    val currentPageSize: Int = AppPrefs.homeLastPage + 1
    /**
     * Highest page selected so far. Starting at -1 lets page 0 count as new the first time.
     */
    var lastFetchedPosition = -1

    val preloadThreshold = 10
    /**
     * All three units are resolved once at construction. A null unit makes initAds skip its
     * preload, and makes showAdThen and onClick run their follow-up with no ad.
     */
    val insertAd: AdUnit? = com.bumptech.glide.d_2.e(0)
    val rewardAd: AdUnit? = com.bumptech.glide.d_2.g()
    val nativeAd: AdUnit? = com.bumptech.glide.d_2.f(0)

    // Number of page changes between two scroll ads
    val adPageInterval = lazy(ServiceProvider(5))

    val adPopup = lazy(HomeAction(this, 7))

    // The ad step's loading popup: the one adPopup shows is the one PopupDismissCoroutine closes.
    val loadingPopup = adPopup

    val signInPopup = lazy(HomeAction(this, 8))

    /**
     * onPrepared resets both to true. While false, the idle branches in onPlaying do not start the
     * matching timers.
     */
    var autoStartVideo = true
    var autoStartBoxTimer = true

    /**
     * Started in onPreparing, stopped in onPrepared and cancelled on every counted page change.
     * setData adds its onlyResumed and finish handlers.
     */
    val idleTimer: Interval = Interval(1, TimeUnit.SECONDS)

    val spinItems = lazy(ServiceProvider(6))

    /**
     * Platform of the last opened spin, logged with Main_OkSpin_Reward when the reward is granted.
     */
    var lastSpinEvent: String = ""

    val rewardPopup = lazy(HomeAction(this, 0))

    val retryPopup = lazy(HomeAction(this, 1))

    @JvmField
    val errorPopup = lazy(HomeAction(this, 2))

    /** Set once HomeDialogTask has shown errorPopup (the subscription offer) to a non-subscriber. */
    @JvmField
    var autoPlayEnabled = false

    /**
     * Chooses the interstitial unit (true) or the rewarded unit (false) for the scroll ad in
     * showAdThen.
     */
    var useInsertAd = true

    /**
     * Builds the countdown but does not start it: onPlaying starts it while it is idle and resumes
     * it after a pause. In abc group two it returns early, leaving boxTimer unchanged. The timer
     * is tied to the fragment's lifecycle through life().
     */
    fun startBoxTimer(seconds: Long) {
        if (UserPrefs.isAbcGroupTwo) {
            return
        }
        // Counts down from the given seconds to zero
        boxTimer = Interval(0, 1, TimeUnit.SECONDS, seconds).apply {
            life(this@HomeFragment)
            subscribe(HomeClickHandler(this@HomeFragment, 3))
            finish(HomeClickHandler(this@HomeFragment, 4))
        }
    }

    /**
     * The ad unit and the placement name both follow useInsertAd. With a null unit, pendingAction
     * runs at once. Otherwise it is wrapped in AdCallbackAdapter(1) and handed to the matching
     * AdManager call.
     */
    fun showAdThen(pendingAction: () -> Unit) {
        val ad = if (useInsertAd) insertAd else rewardAd
        val callback = AdCallbackAdapter(1) { pendingAction() }
        if (ad != null) {
            if (useInsertAd) {
                AdManager.showInterstitial(
                    ad,
                    "insert_home_scroll",
                    callback,
                    parentActivity,
                    false
                )
            } else {
                AdManager.showRewarded(
                    parentActivity,
                    ad,
                    "reward_home_scroll",
                    callback
                )
            }
        } else {
            pendingAction()
        }
    }

    /**
     * The idle timer runs only while a video prepares. onPrepared stops it, and a counted page
     * change cancels it.
     */
    override fun onPreparing() {
        idleTimer.start()
    }

    /**
     * Stops the progress timer so it does not run while the player is idle.
     */
    override fun onIdle() {
        videoProgressTimer?.stop()
    }

    /**
     * Acts only when abcIdx2 == 1. It closes any earlier reminder first, so at most one is held. A
     * null signInLive value counts as consent because the test is != false. Example: signInLive
     * null and signIntervalCount 0 start the timer; a count of 2 starts nothing. Interval(5, 1,
     * MINUTES) ticks once a minute and finishes after about five minutes, and onlyResumed holds it
     * while the fragment is not resumed.
     */
    fun scheduleReminder() {
        if (UserPrefs.abcIdx2 != 1) return
        reminderTimer?.close()
        val hasConsent = SignInState.signInLive.value != false
        val hasCount = UserPrefs.signIntervalCount > 0

        if (hasConsent && !hasCount) {
            reminderTimer = Interval(5, 1, TimeUnit.MINUTES).apply {
                life(this@HomeFragment)
                onlyResumed(this@HomeFragment)
                finish(HomeClickHandler(this@HomeFragment, 7))
            }.start()
        }
    }

    /** Opens the sign-in popup: the sign guide dialog that signInPopup holds (HomeAction kind 8). */
    fun openSignIn() {
        (signInPopup.value as BasePopupView).show()
    }

    /**
     * Returns without changes when the holder at that position is not laid out yet. Otherwise it
     * releases and detaches the shared player, sets the proxied URL for that video, moves the
     * holder's control view into the controller and registers this fragment for play-state
     * callbacks. Adding the player at child index 0 keeps it beneath the holder's other views.
     */
    fun playVideoAt(position: Int) {
        val holder =
            mVpImplRv.findViewHolderForAdapterPosition(position) as? ShortsVpAdapter.ShortsViewHolder
                ?: return
        videoView?.release()
        videoView.detachFromParent()

        val video = adapter.videos[position]
        val proxyUrl = MediaProxyManager.instanceOrCreate(mContext)?.getProxyUrl(video.videoUrl)
        videoView?.setUrl(proxyUrl)
        mController.removeAllControlComponent()
        mController.addControlComponent(holder.controlView, true)
        holder.controlView.setOnPlayStateListener(this)
        holder.containerFrame.addView(videoView, 0)
        videoView?.start()
    }

    /**
     * Preloads each ad unit that is present. The native unit is also loaded for position 0 under
     * native_pause_player, the ad that onPlayPause later binds.
     */
    override fun initAds() {
        insertAd?.let { AdManager.preloadInterstitial(parentActivity, it) }
        rewardAd?.let { AdManager.preloadRewarded(parentActivity, it, false) }
        nativeAd?.let { AdManager.preloadNativeAd(parentActivity, it) }
        nativeAd?.let { AdManager.loadNativeAdForPosition(0, parentActivity, it, "native_pause_player") }
    }

    /**
     * Each clickable view runs its action after an ad when the ad unit exists, and directly when
     * it is null.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.blFrameLayout -> {
                val openCoin1Callback = HomeAction(this, 3)
                insertAd?.let {
                    AdManager.showInterstitial(
                        it,
                        "insert_Home_Box1",
                        AdCallbackAdapter(1) { openCoin1Callback() },
                        parentActivity,
                        false
                    )
                } ?: openCoin1Callback()
            }

            binding.textView -> {
                // In a restricted region the box panel is hidden and its progress reset, with no
                // ad and no coins.
                if (UserPrefs.isRestrictedRegion) {
                    binding.linearLayout.visibility = View.GONE
                    binding.progressBar.progress = 0
                } else {
                    val openCoin2Callback = HomeAction(this, 4)
                    rewardAd?.let {
                        AdManager.showRewarded(
                            parentActivity,
                            it,
                            "box1_coin_reward",
                            AdCallbackAdapter(0) { openCoin2Callback() }
                        )
                    } ?: openCoin2Callback()
                }
            }

            binding.imageView -> {
                // Pausing the countdown before the dialog opens keeps it from running while the
                // treasure dialog is shown.
                boxTimer?.pause()
                parentActivity
                // Dialog options: dismissible, no offsets, scale-alpha animation
                val popupInfo = j8.l_2()
                popupInfo.a = true
                popupInfo.b = true
                popupInfo.e = true
                popupInfo.f = 0
                popupInfo.g = 0
                popupInfo.i = true
                popupInfo.k = 0
                popupInfo.j = true
                popupInfo.c = animation.PopupAnimStyle.ScaleAlphaFromCenter
                popupInfo.d = PlayerLifecycleTask(this, 0)
                val dialog = TreasureDialog(parentActivity)
                dialog.popupInfo = popupInfo
                dialog.show()
            }
            binding.animationView1 -> {
                openSpin(0)
            }
            binding.animationView2 -> {
                openSpin(1)
            }
            binding.constraintLayout -> {
                // context is null once the fragment is detached, and an empty Intent is used in
                // that case.
                val context = context
                val intent = if (context != null) {
                    Intent(context, SubscriptionActivity::class.java)
                } else {
                    Intent()
                }
                startActivity(intent)
            }
        }
    }

    /**
     * index is 0 or 1 and selects an entry from spinItems. The {gaid} placeholder in its URL is
     * replaced with SettingsStore.gaid before WebActivity is opened with that URL. The start time,
     * platform and one-based index are saved so that onResume can judge the return.
     */
    fun openSpin(index: Int) {
        val spin = (spinItems.value as List<*>)[index] as CountryInfo
        val urlOrDeeplink = spin.url
        val eventPlatform = spin.platform
        val launchUrl = urlOrDeeplink.replace(
            "{gaid}",
            SettingsStore.gaid
        )
        val context = context
        val intent = if (context != null) {
            Intent(context, WebActivity::class.java).also {
                com.facebook.appevents.k_2.r(it, "openUrl" to launchUrl)
            }
        } else {
            Intent()
        }
        startActivity(intent)
        spinStartTime = SystemClock.elapsedRealtime()
        AnalyticsHelper.logStringEvent("Main_OkSpin_Click", eventPlatform)
        lastSpinEvent = eventPlatform
        spinButtonIndex = index + 1
    }


    /**
     * The shared player outlives individual pages, so it is released here.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoView?.release()
    }

    /**
     * shorts_fail is logged with the video id only when the holder at currentPosition is a
     * ShortsViewHolder. Otherwise nothing is logged.
     */
    override fun onError() {
        val holder = mVpImplRv.findViewHolderForAdapterPosition(
            currentPosition
        )
        val hostItem =
            if (holder is ShortsVpAdapter.ShortsViewHolder) adapter.videos[currentPosition] else null
        if (hostItem != null) {
            val params = Bundle().apply { putString("VideoId", hostItem.id.toString()) }
            AnalyticsHelper.logEvent(params, "shorts_fail")
        }
    }

    /**
     * The banner view is removed here so that onResume's view.parent == null check can add it
     * again.
     */
    override fun onPause() {
        ResponseLogger.traceCallSite(14)
        isInBackground = true
        videoView?.pause()
        binding.frameLayout.removeAllViews()
        super.onPause()
    }

    override fun onPlayPause() {
        // All three timers pause with the video, so coin progress advances only while a video is
        // playing.
        box1Timer?.pause()
        videoProgressTimer?.pause()
        boxTimer?.pause()
        if (isResumed && !blocked) {
            AdManager.bindPausePlayerNativeAd(binding.pauseNativeAdView)
        }
    }

    /**
     * A play event while hidden or blocked is turned back into a pause. Otherwise the pause native
     * ad is hidden and destroyed, and each timer is started if idle or resumed if paused.
     * box1Timer starts only when linearLayout is GONE. box1Timer and boxTimer resume from a pause
     * only when videoProgressTimer has left the idle state.
     */
    override fun onPlaying() {
        if (isInBackground || blocked) {
            videoView?.pause()
            return
        }
        val ad = binding.pauseNativeAdView
        ad.visibility = View.GONE
        ad.nativeAd?.destroy()

        when (videoProgressTimer?.state) {
            IntervalStatus.STATE_IDLE -> {
                if (!isInBackground && autoStartVideo) {
                    videoProgressTimer?.start()
                }
            }
            IntervalStatus.STATE_PAUSE -> {
                videoProgressTimer?.resume()
            }
            else -> {
            }
        }
        when (box1Timer?.state) {
            IntervalStatus.STATE_IDLE -> {
                if (!isInBackground && autoStartVideo && binding.linearLayout.visibility == View.GONE) box1Timer?.start()
            }
            IntervalStatus.STATE_PAUSE -> {
                if (videoProgressTimer?.state != IntervalStatus.STATE_IDLE) {
                    box1Timer?.resume()
                }
            }
            else -> {
            }
        }
        when (boxTimer?.state) {
            IntervalStatus.STATE_IDLE -> {
                if (!isInBackground && autoStartBoxTimer) {
                    boxTimer?.start()
                }
            }

            IntervalStatus.STATE_PAUSE -> {
                if (videoProgressTimer?.state != IntervalStatus.STATE_IDLE) {
                    boxTimer?.resume()
                }
            }

            else -> {
            }
        }
    }

    /**
     * duration is in milliseconds and integer division gives whole seconds: 45_300 ms gives 45.
     * The old progress timer is cancelled before a new one, counting up to that many seconds,
     * replaces it. The new timer is not started here; onPlaying starts it.
     */
    override fun onPrepared() {
        AnalyticsHelper.logEventWithDefaultValue("Play_Video")
        idleTimer.stop()
        videoDuration = videoView?.duration!!
        ResponseLogger.traceCallSiteEmpty()
        autoStartVideo = true
        autoStartBoxTimer = true
        val durationSeconds = videoDuration / 1000
        videoProgressTimer?.cancel()
        videoProgressTimer = Interval(durationSeconds, 1, TimeUnit.SECONDS).apply {
            life(this@HomeFragment)
            subscribe(IntervalSubscriber(durationSeconds))
            finish(HomeClickHandler(this@HomeFragment, 1))
        }
    }

    override fun onProductDetailsUpdated(
        productDetailsList: List<ProductDetails>,
        priceStrMap: Map<String, String>
    ) {
        productDetails = productDetailsList
        priceStrings = priceStrMap
    }

    /**
     * The purchase list is not read. Visibility comes from UserPrefs.isSubsUser2 alone, which
     * hides the subscription entry and the second native ad for subscribers.
     */
    override fun onPurchasesQuery(purchases: List<Purchase>) {
        val hasPurchase = UserPrefs.isSubsUser2
        binding.constraintLayout.visibility = if (hasPurchase) View.GONE else View.VISIBLE
        binding.nativeAdView2.visibility = if (hasPurchase) View.GONE else View.VISIBLE
    }

    override fun onPurchasesState(isSuccess: Boolean) {
        // Results that arrive while the screen is hidden are dropped, so no popup appears over
        // another screen.
        if (isInBackground) return
        if (isSuccess) {
            ResponseLogger.traceCallId(12)
            (rewardPopup.value as BasePopupView).show()
        } else {
            ResponseLogger.traceCallId(12)
            (retryPopup.value as BasePopupView).show()
        }
    }

    /**
     * The shared banner is shown only for abcIdx2 == 1 with a connected active network. It is
     * created once in ListHelper.instance and added only when it has no parent. After the banner
     * check comes the spin-return check.
     */
    override fun onResume() {
        super.onResume()
        ResponseLogger.traceCallSite(14)
        isInBackground = false
        if (!blocked) {
            videoView?.resume()
        }
        if (UserPrefs.abcIdx2 == 1) {
            val cm = AppContextHolder.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeNetwork: NetworkInfo? = cm?.activeNetworkInfo
            val isConnected = activeNetwork != null && activeNetwork.isConnected
            if (isConnected) {
                if (ListHelper.instance == null) {
                    ListHelper.instance = TextBannerView(parentActivity)
                }
                val view = ListHelper.instance ?: throw IllegalStateException("CL is not initialized yet")
                if (view.parent == null) {
                    binding.frameLayout.visibility = View.VISIBLE
                    binding.frameLayout.addView(
                        ListHelper.instance ?: throw IllegalStateException("CL is not initialized yet")
                    )
                    (ListHelper.instance ?: throw IllegalStateException("CL is not initialized yet"))
                        .setLifecycle(lifecycle)
                }
            } else {
                binding.frameLayout.visibility = View.GONE
            }
        } else {
            binding.frameLayout.visibility = View.GONE
        }

        if (spinStartTime != 0L) {
            val elapsed = SystemClock.elapsedRealtime() - spinStartTime
            val spinEvent = lastSpinEvent
            val spinIndex = spinButtonIndex
            spinStartTime = 0L
            lastSpinEvent = ""
            spinButtonIndex = 0
            if (!UserPrefs.isAbcGroupTwo) {
                // Whole seconds, truncated: 15_999 ms gives 15, so no award and the spin_no_award
                // string is passed to k_2.l instead. A return after 40 s grants 100 or 200 coins
                // at random.
                if ((elapsed / 1000) <= 15) {
                    com.facebook.appevents.k_2.l(2, getString(R.string.spin_no_award))
                } else {
                    val amount = if (Random().nextBoolean()) 100 else 200
                    AppWallet.coinLive.value = (AppWallet.coinValue() as Number).toInt() + amount
                    DialogFactory.createGetCoinsDialog(
                        parentActivity,
                        amount,
                        PlayerLifecycleTask(this, 1)
                    ).show()
                    AnalyticsHelper.logStringEvent("Main_OkSpin_Reward", spinEvent)
                    when (spinIndex) {
                        1 -> {
                            AppWallet.rewardedSpin1 = true
                            binding.rTextView1.visibility = View.GONE
                        }
                        2 -> {
                            AppWallet.rewardedSpin2 = true
                            binding.rTextView2.visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            // With no spin pending, each visible spin button's badge is shown only while its
            // reward is unclaimed.
            if (binding.animationView1.visibility == View.VISIBLE) {
                binding.rTextView1.visibility = if (AppWallet.rewardedSpin1) View.GONE else View.VISIBLE
            }
            if (binding.animationView2.visibility == View.VISIBLE) {
                binding.rTextView2.visibility = if (AppWallet.rewardedSpin2) View.GONE else View.VISIBLE
            }
        }
    }

    override fun setData() {
        ResponseLogger.traceCallSite(14)
        // onlyResumed keeps the idle timer from running while the fragment is not resumed.
        idleTimer
            .onlyResumed(this)
            .finish(HomeClickHandler(this, 0))

        mController = BasicVideoController(mContext)
        videoView = VideoView(mContext).apply {
            setLooping(true)
            setRenderViewFactory(TextureRenderViewFactory())
            setVideoController(mController)
        }
        // Keeping two pages on each side bound lets playVideoAt find a laid-out holder after a
        // fast swipe.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // isScrollingBackward and lastPage belong to this callback object. lastPage is
            // captured when a drag starts and is compared with each selected page.
            var isScrollingBackward = false
            var lastPage = 0

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        MediaProxyManager.instanceOrCreate(mContext)?.onPageIdle(lastPage, isScrollingBackward)
                    }

                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        lastPage = binding.viewPager.currentItem
                    }

                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        MediaProxyManager.instanceOrCreate(mContext)?.onPageSettling(lastPage, isScrollingBackward)
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // Reaching the last loaded item passes PageLoadCoroutine to a_2.c.
                if (position == adapter.videos.size - 1) {
                    com.drake.net.utils.a_2.c(this@HomeFragment, PageLoadCoroutine(this@HomeFragment))
                }

                isScrollingBackward = position < lastPage
            }

            override fun onPageSelected(p: Int) {
                super.onPageSelected(p)
                currentPosition = p
                // Only a new highest page counts. Example: with 20 videos, first selecting page 17
                // leaves exactly 3 and calls refreshContinuation. Pages 16 and 18 do not, because
                // the difference must equal 3.
                if (p > lastFetchedPosition) {
                    lastFetchedPosition = p
                    if (adapter.videos.size - lastFetchedPosition == 3) {
                        com.drake.net.utils.a_2.c(this@HomeFragment, { refreshContinuation(this@HomeFragment) })
                    }
                }

                // A value of -1 means there is no chest. Any other value is used as the countdown
                // in seconds.
                val remainingSeconds =
                    ChestRepository.currentChestCoins.takeIf { it != -1 }
                // A countdown starts only when none exists or the existing one is idle, so a
                // running countdown is not restarted on each page.
                if (remainingSeconds != null && (boxTimer == null || boxTimer!!.state == IntervalStatus.STATE_IDLE)) {
                    startBoxTimer(remainingSeconds.toLong())
                    binding.textView2.post(HomeIndexRunnable(this@HomeFragment, remainingSeconds, 0))
                } else if (remainingSeconds == null) {
                    boxTimer?.cancel()
                    boxTimer = null
                    binding.textView2.post(HomeRefreshRunnable(this@HomeFragment, 1))
                }

                // A selection of the page the drag started on (a swipe that snaps back) skips ads,
                // counting and the scroll follow-up.
                if (p == lastPage) return
                if (UserPrefs.abcIdx2 != 1) binding.linearLayout.visibility = View.GONE

                // Ad coins are credited only on forward moves. With no cached interstitial a load
                // starts unless one is already loading. With one cached, rewardAmount is added to
                // adRewardCoinLive, withdrawAdCount grows by one and the pending flag clears.
                if (!isScrollingBackward && pendingInterstitial) {
                    insertAd?.let {
                        val ad = AdManager.interstitialAds[it.name] as InterstitialAd?
                        if (ad == null) {
                            if (!AdManager.interstitialLoading) {
                                AdManager.loadInterstitial(0, parentActivity, it)
                            }
                        }
                        if (ad != null) {
                            val rewardLive = AppWallet.adRewardCoinLive
                            val current = AppWallet.adRewardCoinLive.value!!
                            rewardLive.postValue(AppWallet.rewardAmount + current)
                            AppWallet.withdrawAdCount = AppWallet.withdrawAdCount + 1
                            pendingInterstitial = false
                        }
                    }
                }
                pageChangeCount++
                idleTimer.cancel()
                // Example: with an interval of 5, the 5th, 10th and 15th counted changes show an
                // ad unless a no-ad period is active. Restricted regions get the popup, a released
                // player and PopupDismissCoroutine for page p. Other regions get showAdThen
                // followed by HomeDialogTask.
                if (pageChangeCount % (adPageInterval.value as Number).toInt() == 0 && !AppWallet.isNoAdValid2) {
                    if (UserPrefs.isRestrictedRegion) {
                        (adPopup.value as BasePopupView).show()
                        videoView?.release()
                        com.drake.net.utils.a_2.c(
                            this@HomeFragment,
                            PopupDismissCoroutine(this@HomeFragment, p)
                        )
                    } else {
                        showAdThen { HomeDialogTask(this@HomeFragment, p, 0).invoke() }
                    }
                } else {
                    binding.viewPager.post(HomeIndexRunnable(this@HomeFragment, p, 1))
                }
            }
        })

        binding.stateLayout.g = HomeClickHandler(this, 2)
        binding.stateLayout.showLoading()
        // progressBar.max matches box1Timer's end count of 1000, reached in 30 ms steps, about 30
        // seconds of playback.
        if (!UserPrefs.isAbcGroupTwo) {
            binding.progressBar.max = 1000
            box1Timer = Interval(1000, 30, TimeUnit.MILLISECONDS).apply {
                life(this@HomeFragment)
                subscribe(HomeClickHandler(this@HomeFragment, 5))
                finish(HomeClickHandler(this@HomeFragment, 6))
            }
        }
        // Fetches the user list that setEvents observes through recommendUsers.
        userViewModel.fetchUsersById()
    }

    override fun setEvents() {
        // Sent once per install because sentFlag guards it. The first-install date is formatted
        // yyyy-MM-dd with Locale.ENGLISH, so the digits stay the same on every device locale.
        if ((AppWallet.coinValue() as Number).toInt() >= 100_000 && !AnalyticsHelper.sentFlag) {
            val packageManager = AppContext.application.packageManager
            val info = packageManager.getPackageInfo("com.norletor.video.shorts", 0)
            val firstInstallTime = info.firstInstallTime
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val firstInstallDate = dateFormatter.format(Date(firstInstallTime))
            AnalyticsHelper.logStringEvent("Arrive_10w_Coin", firstInstallDate)
            AnalyticsHelper.sentFlag = true
        }
        binding.stateLayout.e = HomeClickHandler(this, 8)
        homeViewModel.listData.observe(this, CallbackObserver(3, ResultHandler(this, 2)))

        // Must run before any player callback or playVideoAt uses mVpImplRv, since it is lateinit.
        mVpImplRv = binding.viewPager.getChildAt(0) as RecyclerView
        // Plain String events and Int events tagged tag_collect_event are both routed to this
        // fragment's invoke.
        receiveEvent<String> { this@HomeFragment.invoke(it) }
        receiveEvent<Int>("tag_collect_event") { this@HomeFragment.invoke(it) }
        userViewModel.recommendUsers.observe(this, CallbackObserver(3, ResultHandler(this, 3)))
    }

    override fun setView() {
        ResponseLogger.traceCallSite(14)
        binding.setOnclickListener(this)
        binding.setAppWallet(AppWallet)
        // Variable 1 is the layout's chestsConfig; the binding has no setter for it.
        binding.setVariable(1, ChestRepository)
        binding.setLifecycleOwner(this)

        // INVISIBLE rather than GONE hides the box controls but keeps their layout space.
        if (UserPrefs.isAbcGroupTwo) {
            binding.blFrameLayout.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.INVISIBLE
            binding.imageView.visibility = View.INVISIBLE
            binding.textView2.visibility = View.INVISIBLE
        }
        binding.textView1.text = getString(R.string.box1_take_coin, BOX_COIN_AMOUNT)
            .replaceSpan("[#png]", ResultHandler(this, 0))
        val spinList = spinItems.value as List<*>
        // The first spin button appears with one or more entries and the second with two or more.
        // Each badge is shown only while its reward is unclaimed.
        if (spinList.isNotEmpty()) {
            binding.animationView1.visibility = View.VISIBLE
            if (!AppWallet.rewardedSpin1) {
                binding.rTextView1.visibility = View.VISIBLE
            }
            if (spinList.size > 1) {
                binding.animationView2.visibility = View.VISIBLE
                if (!AppWallet.rewardedSpin2) {
                    binding.rTextView2.visibility = View.VISIBLE
                }
            }
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.stateLayout, SwitchCallbacks(2))
    }
}
