/*
 * Plays a list of local, online or downloaded media passed in the launch bundle, and adds ads,
 * subscription prompts and usage tracking around playback. The player view reports through
 * PlaybackListener. onStartPrepare and onPrepared gate a one-second timer that saves the position
 * per URL, and onBuffering and onPlaying bracket a second timer that reports long stalls.
 * onPlaying and onPlayPause choose between the subscription dialog and a pause native ad, and the
 * dialog and launchPurchase read the product details and prices stored by the billing callbacks.
 * Leaving goes through onBackEvent, which may show a rewarded ad before it releases the shared
 * PlayerManager.
 */
package app.fileopen

import android.graphics.Point
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.db.entity.DownloadTask
import app.db.entity.MediaFile
import app.db.entity.PlayDuration
import app.download.DownloadViewModel
import app.dto.FileNode
import app.log.ResponseLogger
import app.model2.TypedIdList
import app.player.PlayerManager
import app.settings.UserPrefs
import app.ui.DialogFactory
import app.billing.UsageSyncTask
import app.reflect.MiscUtils
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.drake.interval.Interval
import com.drake.serialize.intent.bundle
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivityVideoBinding
import com.norletor.video.shorts.google.ad.AdManager as GoogleAdManager
import com.norletor.video.shorts.google.ad.AdEventListener
import com.norletor.video.shorts.room.AppDatabase
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import java.util.concurrent.TimeUnit

/**
 * 播放页面 Activity
 */
class VideoPlayActivity : BaseActivity<ActivityVideoBinding>(R.layout.activity_video),
    PlaybackListener {


    /**
     * When null, showRewardedInterval skips the ad and runs its action at once.
     */
    private var rewardAdUnit: TypedIdList? = com.bumptech.glide.d_2.g()

    private var productDetailsList: List<ProductDetails>? = null
    /**
     * Filled only by onProductDetailsUpdated; until then launchPurchase finds no product.
     */
    private var priceStrMap: Map<String, String>? = null

    private var orientationUtils: OrientationUtils? = null
    /**
     * Set in onPause and cleared in onResume, so onPlayPause can ignore pauses caused by leaving
     * the screen.
     */
    private var isActOnPause = false

    /**
     * The elapsedRealtime of the last pause ad; onPlayPause waits 3000 ms after it before it
     * prompts again.
     */
    private var lastShowNativeTime = 0L

    /**
     * Limits the onPlaying prompt to one per activity instance, and it is set only when the dialog
     * actually shows.
     */
    private var isShowSubsDialog = false


    /**
     * Each list comes from the launch bundle with its own start index, which defaults to 0.
     */
    private val videoList: List<MediaFile>? by bundle()

    private val selectPosition: Int by bundle(defValue = 0)

    private val onlineList: List<FileNode>? by bundle()

    private val onlineSelectPosition: Int by bundle(defValue = 0)

    private val downloadList: List<DownloadTask>? by bundle()

    private val downloadSelectPosition: Int by bundle(defValue = 0)

    /**
     * Non-null only between onPrepared and the next onStartPrepare; durationTimer saves positions
     * only while it is set.
     */
    var currentPlayUrl: String? = null

    /**
     * Counts buffering seconds; onBuffering starts it, onPlaying stops it, and its finish callback
     * reports the count.
     */
    private val bufferTimer = Interval(1, TimeUnit.SECONDS)

    private val durationTimer = Interval(1, TimeUnit.SECONDS)

    /**
     * Set by onAdEarn and reset on every close, so a reward earned on one ad cannot unlock a later
     * ad's action.
     */
    private var isEarn = false


    internal val playDurationDao by lazy {
        AppDatabase.getDatabase(this).getSearchDao()
    }

    private val downloadVm: DownloadViewModel by viewModels()

    /** Built on each show, with the prices held then (onProductDetailsUpdated). */
    private val subsDialog
        get() = DialogFactory.createSubsDialog(this, priceStrMap) {
            launchPurchase(it)
        }

    private val subsSuccessDialog by lazy {
        DialogFactory.createSubSuccessDialog(this, listener = null)
    }

    private val subsFailedDialog by lazy {
        DialogFactory.createSubsFailedDialog(this)
    }


    override fun setView() {
        immersiveStatusBar(false)
        setFullScreen()


        // Must exist before the fullscreen button or onBackEvent call resolveByClick on it.
        orientationUtils = OrientationUtils(this, binding.playerView)



        setControllerConfig()

    }


    override fun setData() {
        // 设置缓冲监听

        bufferTimer.onlyResumed(this).finish { lastCount ->
            ResponseLogger.d(12)
            // Only stalls of more than 3 ticks are reported. A stop after 5 passes 5 to
            // UsageSyncTask, and a stop after 2 is dropped.
            if (lastCount > 3) {
                com.drake.net.utils.a_2.f(this@VideoPlayActivity) {
                    UsageSyncTask(lastCount.toInt()).execute()
                }
            }
        }


        durationTimer.onlyResumed(this).subscribe {
            // Copying the field into a local keeps the null check valid inside the lambda even if
            // onStartPrepare clears the field.
            val url = currentPlayUrl
            if (!url.isNullOrEmpty()) {
                val currentPosition = binding.playerView.currentPositionWhenPlaying
                ResponseLogger.d(12)
                com.drake.net.utils.a_2.f(this@VideoPlayActivity) {
                    val dao = playDurationDao

                    // 1. 获取匹配对象
                    val existingVideo = dao.getByUrl(url)

                    // Upsert by URL. The first tick creates the row with, say, 1000, and the next
                    // tick finds that row, sets 2000 and writes it back through insert.
                    if (existingVideo != null) {
                        // ✅ 找到了，更新它
                        existingVideo.playDuration = currentPosition
                        dao.insert(existingVideo)
                    } else {
                        // ❌ 没找到，插入新记录 (PlayDuration)
                        val newEntity = PlayDuration(0, url, currentPosition)
                        dao.insert(newEntity)
                    }
                }
            }
        }


        // The three sources are checked independently; if the bundle holds more than one list,
        // each setter runs in this order.
        if (videoList != null) {
            binding.playerView.setPlayStateListener(this)

            binding.playerView.setLocalPlayData(videoList!!.toMutableList(), selectPosition)

        }


        if (onlineList != null) {
            binding.playerView.setPlayStateListener(this)

            binding.playerView.setOnlinePlayMedias(onlineList!!.toMutableList(), onlineSelectPosition)

        }

        if (downloadList != null) {
            binding.playerView.setPlayStateListener(this)

            binding.playerView.setDownloadPlayData(downloadList!!.toMutableList(), downloadSelectPosition)

        }

    }

    override fun setEvents() {
        super.setEvents()
        downloadVm.results.observe(this) {
            // Download state matters only for online media, so results are ignored for local or
            // downloaded lists.
            if (onlineList.isNullOrEmpty()) {
                return@observe
            }

            // A null result maps to state 0, status 4 maps to 2, and any other status maps to 1.
            if (it == null) {
                binding.playerView.setDownloadViewState(0)
            } else if (it.status == 4) {
                binding.playerView.setDownloadViewState(2)
            } else {
                binding.playerView.setDownloadViewState(1)
            }
        }

    }

    private fun setControllerConfig(
    ) {
        // 1. 标题 TextView
        binding.playerView.titleTextView.visibility = View.VISIBLE

        // 2. 返回按钮
        binding.playerView.backButton.visibility = View.VISIBLE
        binding.playerView.backButton.setOnClickListener { onBackEventClick() }

        // 3. 全屏按钮

        binding.playerView.fullscreenButton.setOnClickListener { onFullscreenClick() }
    }


    private fun onBackEventClick() {
        onBackEvent()
    }


    private fun onFullscreenClick() {
        orientationUtils?.resolveByClick()
    }


    /**
     * The ad width is the real screen width, or the real height when fullscreen, less 30 dp. At
     * density 3, a 1080 px width gives 1080 - 90 = 990.
     */
    private fun showPauseNativeAd(isFullScreen: Boolean = false) {
        val pauseNativeAdView = binding.pauseNativeView
        val viewLayoutParams = pauseNativeAdView.layoutParams
        viewLayoutParams.width = if (isFullScreen) {
            (com.blankj.utilcode.util.Utils.getApp().getSystemService("window") as WindowManager?)?.let { windowManager ->
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                point.y
            } ?: -1
        } else {
            (com.blankj.utilcode.util.Utils.getApp().getSystemService("window") as WindowManager?)?.let { windowManager ->
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                point.x
            } ?: -1
        } - MiscUtils.intDpToPx(30)
        pauseNativeAdView.layoutParams = viewLayoutParams
        GoogleAdManager.bindPausePlayerNativeAd(pauseNativeAdView)
    }

    private fun showBottomNativeAd() {
        val groupThree = com.bumptech.glide.d_2.f(1)
        // The bottom ad loads only when this lookup returns non-null.
        if (groupThree != null) {
            GoogleAdManager.loadNativeAdInActivity(
                0, this, binding.bottomNativeView, groupThree, "native_video_bottom"
            )
        }
    }

    override fun initAds() {
        showBottomNativeAd()
    }

    /**
     * Runs action after a close with a reward earned, or at once when there is no ad unit or the
     * ad fails or cannot show. A close without a reward skips action entirely.
     */
    private fun showRewardedInterval(tag: String, action: () -> Unit) {
        if (rewardAdUnit != null) {
            GoogleAdManager.showRewarded(
                this,
                rewardAdUnit!!,
                tag,
                object : AdEventListener {
                    override fun onAdShow() {

                    }

                    override fun onAdEarn() {
                        isEarn = true
                    }

                    override fun onAdClose() {
                        if (isEarn) {
                            action()
                        }
                        isEarn = false
                    }

                    override fun onAdShowFail() {
                        action()
                    }

                    override fun onCantShow() {
                        action()
                    }
                }
            )
        } else {
            action()
        }
    }

    private fun dismissPauseNativeAd() {
        binding.pauseNativeView.let {
            it.visibility = View.GONE
            // Destroys the bound native ad as well as hiding the view.
            it.nativeAd?.destroy()
        }
    }

    override fun onPrepared(url: String?) {
        ResponseLogger.d(12)
        currentPlayUrl = url
        durationTimer.start()
    }

    override fun onStartPrepare(url: String?) {
        ResponseLogger.d(12)
        // Clearing the URL and cancelling the timer stops positions from being saved while the
        // next item prepares.
        currentPlayUrl = null
        durationTimer.cancel()
    }


    override fun onStartPlay(fileInfoDTO: FileNode) {
        // Points the download view model at the new file; setEvents reacts to its results.
        downloadVm.queryInput.value = fileInfoDTO.fileId

    }

    override fun onPlaying() {
        ResponseLogger.d()
        dismissPauseNativeAd()
        // Stopping, not cancelling, lets the finish callback report how long playback stalled.
        bufferTimer.stop()
        if (UserPrefs.instance.isSubsUser().not() && !isShowSubsDialog) {
            // At isLand 1 the prompt is skipped and the flag stays false, so a later onPlaying
            // outside that state can still show it.
            if (orientationUtils?.isLand != 1) {
                subsDialog.show()
                isShowSubsDialog = true
            }
        }
    }

    override fun onPlayPause() {
        if (UserPrefs.instance.isSubsUser() || isActOnPause) {
            return
        }

        val currentTime = SystemClock.elapsedRealtime()

        if (currentTime - lastShowNativeTime < 3000L) return

        if (binding.pauseNativeView.visibility == View.VISIBLE) {
            return
        }
        ResponseLogger.d()
        // random falls in 0..99, so values below 30 (about 30%) show the dialog and the rest show
        // the ad. For example, 29 gives the dialog and 30 gives the ad, and only the ad path
        // updates lastShowNativeTime.
        val random = (Math.random() * 100).toInt()

        if (random < 30) {
            if (orientationUtils?.isLand != 1) {
                subsDialog.show()
            }
        } else {
            showPauseNativeAd(orientationUtils?.isLand == 1)
            lastShowNativeTime = SystemClock.elapsedRealtime()
        }
    }

    override fun onBuffering() {
        ResponseLogger.d()
        bufferTimer.start()
    }

    override fun onProductDetailsUpdated(
        productDetailsList: List<ProductDetails>,
        priceStrMap: Map<String, String>
    ) {
        this.productDetailsList = productDetailsList
        this.priceStrMap = priceStrMap

    }

    override fun onPurchasesQuery(purchases: List<Purchase>) {
        val hasSub = UserPrefs.instance.isSubsUser()
        // The purchases list is not read; visibility follows the stored subscription flag.
        binding.bottomNativeView.isVisible = hasSub.not()
    }

    override fun onPurchasesState(isSuccess: Boolean) {
        if (isSuccess) {
            ResponseLogger.i(12)
            subsSuccessDialog.show()
        } else {
            ResponseLogger.i(12)
            subsFailedDialog.show()
        }
    }

    override fun onPause() {
        super.onPause()
        // Set before onVideoPause, so a pause callback triggered here sees the flag and shows no
        // ad.
        isActOnPause = true
        binding.playerView.onVideoPause()
    }

    private fun launchPurchase(productId: String) {
        // Returns silently when details have not arrived or no product has this id.
        val product = productDetailsList
            ?.find { it.productId == productId }
            ?: return
        billingViewModel.launchPurchaseFlow(
            activity = this,
            productDetails = product,
        )
    }


    override fun onResume() {
        super.onResume()
        isActOnPause = false
        binding.playerView.onVideoResume()


    }

    override fun onBackEvent() {
        // At isLand 1, back only calls resolveByClick; a later press handles the exit.
        if (orientationUtils != null && orientationUtils?.isLand == 1) {
            orientationUtils?.resolveByClick()
            return
        }

        // Users outside this group leave at once. Group users first see a rewarded ad, and the
        // release and exit run only when showRewardedInterval calls back.
        if (!UserPrefs.instance.isAbcGroupTwo()) {
            // Callbacks are cleared before the shared player is released, and the player is
            // released before the activity closes.
            binding.playerView.setVideoAllCallBack(null)
            PlayerManager.releasePlayer()
            super.onBackEvent()
            return
        }

        showRewardedInterval("p2_player_back_reward") {
            binding.playerView.setVideoAllCallBack(null)
            PlayerManager.releasePlayer()
            super.onBackEvent()
        }
    }

    override fun onDestroy() {
        // Tears down the pause ad, the shared player and the orientation listener before the base
        // class is destroyed.
        dismissPauseNativeAd()
        PlayerManager.releasePlayer()
        orientationUtils?.releaseListener()
        super.onDestroy()
    }


}
