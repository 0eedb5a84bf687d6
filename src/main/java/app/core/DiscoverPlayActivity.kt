/*
 * Runs a vertical pager of short videos with a single shared VideoView that moves into whichever
 * page is selected. The page-change callback counts selections and, on every second change after
 * the first, puts an ad or popup step before playback. Reward timers run alongside the video: a
 * box progress timer, a per-video timer sized to the video length, and a page countdown seeded
 * from ChestRepository. The player callbacks pause and resume these timers, and all of them check
 * isPaused and adShowing so that nothing plays behind an ad or while the screen is in the
 * background.
 */
package app.core

import app.model2.TypedIdList
import android.app.Activity
import android.os.Parcelable
import android.text.style.ImageSpan
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import animation.PopupAnimStyle
import com.drake.interval.Interval
import com.drake.interval.f_2
import com.drake.channel.receiveEvent
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.adapter.ShortsVpAdapter
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivityDiscoverPlayBinding
import com.norletor.video.shorts.dialog.TreasureDialog
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import app.settings.AppWallet
import app.settings.ChestRepository
import app.settings.UserPrefs
import app.cache.LazyDiskCache as LazyField
import app.media.MediaProxyManager
import app.dto.DS as ApiResponse2
import app.player2.BasicVideoController
import app.player2.PlayerStateListener
import app.player2.TextureRenderViewFactory
import popup.PopupOptions
import com.drake.spannable.replaceSpan
import app.log.ResponseLogger
import app.image.detachFromParent
import java.util.concurrent.TimeUnit
import kotlin.reflect.KProperty
import xyz.doikki.videoplayer.player.VideoView

class DiscoverPlayActivity : BaseActivity<ActivityDiscoverPlayBinding>(R.layout.activity_discover_play),
    PlayerStateListener {

    // -------- route params
    private val shortsList: MutableList<ApiResponse2.Data.Video> by intentExtra()
    /**
     * Index of the page shown first, applied without animation in setData; defaults to 0 when the
     * extra is absent.
     */
    private val selectPosition: Int by intentExtra(0)

    /**
     * Built lazily from shortsList, so it is first read when setData assigns it to the pager.
     */
    private val adapter: ShortsVpAdapter by lazy { ShortsVpAdapter(shortsList) }

    /**
     * One player instance for the whole screen; playVideoAt detaches it and adds it to each new
     * page's container.
     */
    var videoView: VideoView? = null
    private lateinit var mController: BasicVideoController
    private lateinit var mVpImplRv: RecyclerView

    /**
     * Per-video timer, recreated in onPrepared and only started from onPlaying once playback
     * really runs.
     */
    private var ideaInterval: Interval? = null

    /**
     * True between onPause and onResume; onPlaying and onPlayPause check it so the player never
     * resumes in the background.
     */
    private var isPaused = false

    val insertAd: TypedIdList? = com.bumptech.glide.d_2.e(0)
    val rewardAd: TypedIdList? = com.bumptech.glide.d_2.g()

    // Reads the intent extra named after the property, falling back to defValue when it is missing
    private inline fun <reified V> intentExtra(defValue: V? = null, name: String? = null) =
        LazyField { activity: Activity?, property: KProperty<*> ->
            val key = name ?: property.name
            // The type test uses the reified V, so Parcelable types are read with
            // getParcelableExtra and every other type with getSerializableExtra.
            val value = if (Parcelable::class.java.isAssignableFrom(V::class.java)) {
                activity?.intent?.getParcelableExtra<Parcelable>(key) as? V
            } else {
                activity?.intent?.getSerializableExtra(key) as? V
            }
            value ?: defValue as V
        }

    override fun setData() {
        binding.viewPager.adapter = adapter

        // The controller must exist before the VideoView is built, because it is attached to the
        // view right away.
        mController = BasicVideoController(this)
        videoView = VideoView(this).apply {
            setLooping(true)
            setRenderViewFactory(TextureRenderViewFactory())
            setVideoController(mController)
        }

        // Keeps two neighbouring pages bound on each side, so findViewHolderForAdapterPosition can
        // still find a page as soon as it is selected.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            private var lastPosition = 0
            private var scrollingBackward = false

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // While dragging forward, the reported position equals the page that was current
                // at drag start. A smaller position means a backward swipe: from page 5, position
                // 4 arrives while lastPosition is still 5.
                if (position == lastPosition) {
                    scrollingBackward = false
                    return
                }
                scrollingBackward = position < lastPosition
            }

            override fun onPageSelected(position: Int) {
                // A value of -1 cancels and hides the page countdown. Any other value starts a new
                // countdown only when none exists or the current one is idle, so a running
                // countdown carries on across page changes.
                ChestRepository.getCurrentChestCoins().let {
                    if (it == -1) {
                        pageInterval?.cancel()
                        pageInterval = null
                        binding.tvBox2Timer.post {
                            binding.tvBox2Timer.visibility = View.GONE
                        }
                    } else {
                        if (pageInterval == null || pageInterval?.state == f_2.STATE_IDLE) {
                            startPageInterval(it.toLong())
                            binding.tvBox2Timer.post {
                                binding.tvBox2Timer.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                if (UserPrefs.instance.isAbcGroupTwo()) {
                    binding.linearLayout.visibility = View.GONE
                }

                // scrollCount starts at -1, so the first selection makes it 0, and the != 0 test
                // lets that one play directly. With an interval of 2, the counts 2, 4 and so on
                // trigger the ad branch, unless AppWallet reports a valid no-ad state.
                scrollCount += 1
                if (scrollCount!= 0&&scrollCount % scrollAdInterval == 0&&!AppWallet.instance.isNoAdValid2()) {
                    if (UserPrefs.instance.isAbcGroupTwo()) {
                        popup.p()
                        // The player is released before the delayed step, so no video plays behind
                        // the popup.
                        videoView?.release()
                        com.drake.net.utils.a_2.d(this@DiscoverPlayActivity, DelayedScrollLambda(this@DiscoverPlayActivity, position))
                    } else {
                        showInsertAd("insert_discover_scroll") {
                            playVideoAt(this@DiscoverPlayActivity, position)
                        }
                    }
                } else {
                    // Posted so that the RecyclerView has laid out the new page before playVideoAt
                    // looks up its view holder.
                    binding.viewPager.post { playVideoAt(this@DiscoverPlayActivity, position) }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        //切换
                        MediaProxyManager.getInstance(this@DiscoverPlayActivity)
                            ?.onScrollIdle(lastPosition, scrollingBackward)
                    }

                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // Records the page current at drag start; onPageScrolled uses it to tell
                        // direction, and the settling and idle calls pass it to MediaProxyManager.
                        lastPosition = binding.viewPager.currentItem

                    }

                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        //预加载
                        MediaProxyManager.getInstance(this@DiscoverPlayActivity)
                            ?.onScrollSettling(lastPosition, scrollingBackward)
                    }
                }
            }
        })

        binding.viewPager.setCurrentItem(selectPosition, false)
        // ViewPager2's only child is its internal RecyclerView, which playVideoAt needs in order
        // to find view holders by adapter position.
        mVpImplRv = binding.viewPager.getChildAt(0) as RecyclerView

        binding.treasureWalletProgress.max = 1000
        // Each tick writes the tick value into the progress bar, whose maximum is set to 1000 just
        // above. life(this) ties the timer to this activity's lifecycle.
        box1Interval = Interval(1000, 30, TimeUnit.MILLISECONDS)
            .life(this)
            .subscribe {
                binding.treasureWalletProgress.progress = it.toInt()
            }
            .finish(DiscoverTimerCallback(this, 3))
    }

    fun playVideoAt(activity: DiscoverPlayActivity, position: Int) {
        val viewHolder =
            mVpImplRv.findViewHolderForAdapterPosition(position) as? ShortsVpAdapter.ShortsViewHolder
                ?: return //不在界面则下次再说
        // Release, then detach, so that the old page stops playing before the view is moved.
        videoView?.release() //先隐藏，滑动时要停止视频
        videoView.detachFromParent()
        val videoPlay = adapter.videos[position]
        videoView?.setUrl(
            MediaProxyManager.getInstance(this)?.getProxyUrl(videoPlay.videoUrl)
        )
        // Clearing the components first means only the selected page's control view receives
        // player state.
        mController.removeAllControlComponent()
        mController.addControlComponent(viewHolder.controlView, true)
        viewHolder.controlView.setOnPlayStateListener(this)
        // Index 0 puts the video below the container's other children, so the page overlay draws
        // on top.
        viewHolder.containerFrame.addView(videoView, 0)
        videoView?.start()


    }

    override fun onBackEvent() {
        // Called with the "tag_update_timer" tag before the base back handling runs.
        com.drake.channel.d_2.a("tag_update_timer")
        super.onBackEvent()
    }

    override fun initAds() {
        // Each ad type is preloaded only when its id list is non-null.
        insertAd?.let {
            AdManager.preloadInterstitial(this, it)
        }
        rewardAd?.let { AdManager.preloadRewarded(this, it, false) }
    }


    override fun setEvents() {
        // Each string event is handled by a new DiscoverTimerUpdater; the receiver is tied to
        // ON_DESTROY.
        receiveEvent<String>(lifeEvent = Lifecycle.Event.ON_DESTROY) { DiscoverTimerUpdater(this@DiscoverPlayActivity).update(it) }
    }

    override fun setView() {
        immersiveStatusBar(false, binding.toolBar, binding.rootLayout)
        binding.setOnclickListener(this)
        binding.lifecycleOwner = this
        // The "[#png]" marker in the string is swapped for a coin ImageSpan.
        binding.tvBox1Earn.text = getString(
            R.string.box1_take_coin,
            HomeFragment.BOX_COIN_AMOUNT
        ).replaceSpan("[#png]") { ImageSpan(this, R.drawable.ic_coin) }
    }

    /**
     * When no interstitial ids exist, the callback runs at once, so playback or the reward still
     * goes ahead without an ad.
     */
    fun showInsertAd(scene: String, callback: () -> Unit) {
        val ad = insertAd
        if (ad != null) {
            AdManager.showInterstitial(ad, scene, AdCallbackAdapter(0) { callback() }, this, false)
            return
        }
        callback()
    }

    var adShowing = false
    /**
     * The page countdown. It is null before the first start and again after it finishes, and
     * onPageSelected uses that null to start a new one.
     */
    var pageInterval: Interval? =
        null
    lateinit var box1Interval: Interval
    private var videoDuration = 0L
    /**
     * Read in onPlaying before starting idle timers; onPrepared sets both flags back to true for
     * each new video.
     */
    var timersEnabled = true
    var pageTimerEnabled = true

    override fun onClick(v: View) {
        when (v) {
            binding.textView -> {
                // In group two the box row is hidden and its progress reset instead of showing a
                // reward ad.
                if (UserPrefs.instance.isAbcGroupTwo()) {
                    binding.linearLayout.visibility = View.GONE
                    binding.treasureWalletProgress.progress = 0
                } else {
                    val onRewarded: () -> Unit = { DiscoverPlayTask2(this, 2).invoke(); videoView?.resume() }
                    val ad = rewardAd
                    if (ad != null) {
                        AdManager.showRewarded(this, ad, "box1_coin_reward_discover", AdCallbackAdapter(0) { onRewarded() })
                    } else {
                        // Without reward ids the reward is paid and the video resumes at once.
                        onRewarded()
                    }
                }
            }

            binding.frameLayout -> {
                showInsertAd("insert_Discover_Box1") { DiscoverPlayTask2(this, 3).invoke() }
            }

            binding.imageView -> {
                onBackEvent()
            }

            binding.pauseImage -> {
                // The page countdown is paused while the treasure popup is open;
                // PlayerLifecycleTask(this, 3) is set as the popup callback.
                pageInterval?.pause()
                val options = PopupOptions()
                options.dismissOnBackPressed = true
                options.dismissOnTouchOutside = true
                options.hasShadowBg = true
                options.offsetX = 0
                options.offsetY = 0
                options.isDestroyOnDismiss = true
                options.shadowBgColor = 0
                options.isViewMode = true
                options.animStyle = PopupAnimStyle.ScaleAlphaFromCenter
                options.popupCallback = PlayerLifecycleTask(this, 3)
                val dialog: BasePopupView = TreasureDialog(this)
                dialog.a_4 = options
                dialog.p()
            }
        }
    }


    override fun onPrepared() {
        AnalyticsHelper.logEventWithDefaultValue("Play_Video")
        // Duration is read once the player is prepared. A null videoView throws here, because the
        // timers below need a real length.
        videoDuration = videoView?.duration ?: throw NullPointerException()
        ResponseLogger.traceCallSiteEmpty()
        timersEnabled = true
        pageTimerEnabled = true
        // The duration is in milliseconds, so 45300 ms gives a 45-second timer.
        val seconds = videoDuration / 1000
        // The previous video's timer is cancelled first, so only one per-video timer exists at a
        // time.
        ideaInterval?.cancel()
        ideaInterval = Interval(seconds, 1, TimeUnit.SECONDS)
            .life(this)
            .subscribe {
            }
            .finish(DiscoverTimerCallback(this, 1))

    }


    override fun onPause() {
        super.onPause()
        ResponseLogger.traceCallSite(14)
        isPaused = true
        videoView?.pause()
    }


    override fun onResume() {
        super.onResume()
        ResponseLogger.traceCallSite(14)
        isPaused = false

        // While an ad is on screen the player stays paused; onPlaying would pause it again anyway.
        if (!adShowing) videoView?.resume()
    }


    override fun onPreparing() {

    }


    override fun onPlayPause() {
        // All three timers stop together when playback pauses. The native ad is bound only for a
        // user pause, not for a lifecycle pause or an ad.
        box1Interval.pause()
        ideaInterval?.pause()
        pageInterval?.pause()
        if (!isPaused && !adShowing)
            AdManager.bindPausePlayerNativeAd(binding.pauseNativeView)
    }


    override fun onPlaying() {
        // A play event during a pause or an ad is reversed at once, so no video runs behind them.
        if (isPaused || adShowing) {
            videoView?.pause()
            return
        }

        val adView = binding.pauseNativeView
        // The pause-time native ad is hidden and its nativeAd destroyed as soon as playback
        // resumes.
        adView.visibility = View.GONE
        adView.nativeAd?.destroy()
        ideaInterval?.let {
            when (it.state) {
                f_2.STATE_IDLE -> {
                    if (!isPaused && timersEnabled) {
                        it.start()
                    }
                }

                f_2.STATE_PAUSE -> {
                    it.resume()
                }
                else -> {
                }
            }
        }

        when (box1Interval.state) {
            f_2.STATE_IDLE -> {
                // The box timer starts only when the box row is hidden.
                if (!isPaused && timersEnabled && binding.linearLayout.visibility == View.GONE) {
                    box1Interval.start()
                }
            }

            f_2.STATE_PAUSE -> {
                // Paused box and page timers resume only when the per-video timer is not idle,
                // which keeps them in step with it.
                if (ideaInterval?.state != f_2.STATE_IDLE){
                    box1Interval.resume()
                }

            }

            else -> {
            }
        }

        pageInterval?.let {
            when (it.state) {
                f_2.STATE_IDLE -> {
                    if (!isPaused && pageTimerEnabled) {
                        it.start()
                    }
                }

                f_2.STATE_PAUSE -> {
                    if (ideaInterval?.state != f_2.STATE_IDLE) {
                        pageInterval?.resume()
                    }
                }

                else -> {
                }
            }
        }
    }

    override fun onError() {

    }

    override fun onPlayEnd() {
        // Stops the per-video timer when playback ends.
        ideaInterval?.stop()
    }

    /**
     * Counts page selections; see onPageSelected for how it triggers the ad step.
     */
    private var scrollCount = -1
    private val scrollAdInterval by lazy { 2 }
    /**
     * Built on first use from DiscoverPlayTask2(this, 1), and shown in the group-two ad branch.
     */
    val popup: BasePopupView by lazy {
        DiscoverPlayTask2(this, 1).invoke() as BasePopupView
    }


    override fun onDestroy() {
        // The player is released before super.onDestroy so it does not outlive the activity.
        videoView?.release()
        super.onDestroy()
    }

    /**
     * Builds a timer that ticks each second between the given start value and 0. The tick and
     * finish work go to DiscoverTimerCallback, and a last finish block sets pageInterval back to
     * null.
     */
    fun startPageInterval(millisUntilFinished: Long) {
        pageInterval =
            Interval(0, 1, TimeUnit.SECONDS, millisUntilFinished)
                .life(this)
                .subscribe(DiscoverTimerCallback(this, 4))
                .finish(DiscoverTimerCallback(this, 0))
                .finish {
                    pageInterval = null
                }
    }

    companion object {
        /** The delegated properties, as the Java actions of this screen read them. */
        @JvmField
        val kProperties: Array<KProperty<*>> = emptyArray()
    }
}
