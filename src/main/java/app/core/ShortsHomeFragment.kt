/*
 * Drives a vertical pager of short videos that all share one VideoView, which is moved into the
 * page the user settles on, next to a subscription panel built from the billing product list. Page
 * callbacks track the current and furthest-reached positions, request more items near the end, add
 * coins on swipes toward higher positions, and post a deferred call for each selected position. A
 * one-second Interval starts while a video prepares and stops once it is prepared. Billing
 * callbacks store product details for the purchase button and show one of two popups by VIP state,
 * unless the fragment is paused.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norletor.video.shorts.manager.billing.BillingProduct
import app.dto.DS as ApiResponse2
import app.dto.PurchaseItem
import app.fileopen.UserViewModel
import app.image.detachFromParent
import app.media.MediaProxyManager
import app.player2.BasicVideoController
import app.player2.PlayerStateListener
import app.player2.TextureRenderViewFactory
import app.reflect.dp
import app.reflect.strikethroughDoubledPrice
import app.settings.AppPrefs
import app.settings.AppWallet
import app.settings.UserPrefs
import com.android.billingclient.api.ProductDetails
import com.drake.channel.receiveEvent
import com.drake.interval.Interval
import com.drake.net.utils.a_2
import com.facebook.appevents.cloudbridge.e_2
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.adapter.ShortsVpAdapter
import com.norletor.video.shorts.base.BaseNavFragment
import com.norletor.video.shorts.databinding.FragmentHomeHdBinding
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import viewmodel.FeedViewModel
import xyz.doikki.videoplayer.player.VideoView
import java.util.concurrent.TimeUnit

class ShortsHomeFragment : BaseNavFragment<FragmentHomeHdBinding>(R.layout.fragment_home_hd), View.OnClickListener,
    PlayerStateListener {

    /**
     * The adapter's videos list is indexed by pager position; playItem and onError read it with
     * the same position the pager reports.
     */
    val adapter by lazy { ShortsVpAdapter() }

    val homeViewModel: FeedViewModel by viewModels()
    private val usersViewModel: UserViewModel by viewModels()
    /**
     * Created in setData, so playItem must not run before setData has finished.
     */
    private lateinit var mController: BasicVideoController

    /**
     * The one player reused for every page; playItem releases it and detaches it before adding it
     * to a new page.
     */
    private var videoView: VideoView? = null

    /**
     * ViewPager2's internal RecyclerView, taken in setEvents and used to find the view holder at a
     * given adapter position.
     */
    lateinit var mVpImplRv: RecyclerView

    /**
     * True between onPause and onResume; onPlaying pauses a video that starts in that window, and
     * onPurchasesState shows no popup while it is set.
     */
    private var paused = false

    private var currentPosition: Int = 0
    /**
     * Starts at -1 so that the first selection, position 0, already counts as a new furthest
     * position.
     */
    private var maxPosition: Int = -1

    private var productDetails: List<ProductDetails>? = null
    var priceStrMap: Map<String, String>? = null

    var skuList: List<Any>? = null

    var cachedIndex: Int? = null

    /**
     * Read once, when the fragment is constructed, so later changes to homeHdLastPage are not
     * seen.
     */
    val maxPreload = AppPrefs.homeHdLastPage + 1
    /**
     * Ticks once per second; onPreparing starts it, onPrepared stops it and each new page
     * selection cancels it.
     */
    private val timer = Interval(1, TimeUnit.SECONDS)

    /**
     * Both popups are built with the same options; onPurchasesState picks between them by VIP
     * state.
     */
    private val vipPopup by lazy { BillingPlainContainer(mContext, PlainPopupOptions.Default) }
    private val nonVipPopup by lazy { BillingPlainContainer(mContext, PlainPopupOptions.Default) }

    /**
     * Index into the purchase list built in setView; with 2 it selects the third BillingProduct
     * entry, and onClick reads the same index.
     */
    var selectedSkuIndex = 2

    val prefetchDistance = 10

    override fun setView() {
        logT()

        binding.setOnclickListener(this)
        binding.setLifecycleOwner(this@ShortsHomeFragment)

        binding.recyclerView.apply {
            e_2.m(this, 15)
            e_2.h(this, 5.dp)
            e_2.s(this, HdHomeActions(this@ShortsHomeFragment, 1)).apply {
                // One PurchaseItem per BillingProduct entry, priced from its default USD value
                // until store prices arrive; only SUB_YEARLY is highlighted.
                val products = BillingProduct.entries.map { p ->
                    PurchaseItem(
                        isHighlighted = p == BillingProduct.SUB_YEARLY,
                        skuId = p.skuId,
                        descStr = getString(p.descResId),
                        priceStr = "$" + p.defPriceUSD,
                        originPriceStr = ("$" + p.defPriceUSD).strikethroughDoubledPrice
                    )
                }
                j(products)
            }
            e_2.j(this).i(selectedSkuIndex,true)
        }
    }

    override fun setEvents() {
        binding.stateLayout.apply {
            e = HdHomeActions(this@ShortsHomeFragment, 0)
        }

        homeViewModel.feedData.observe(this, HomeDataConsumer(this@ShortsHomeFragment, 0))

        // ViewPager2 holds its RecyclerView as its first child; the cast throws if that child is
        // anything else.
        binding.viewPager.getChildAt(0).let {
            mVpImplRv = it as RecyclerView
        }

        // Listens for Int events on "tag_collect_event" until ON_DESTROY and passes each one to
        // ShortsLikeUpdater.
        receiveEvent<Int>("tag_collect_event", lifeEvent = Lifecycle.Event.ON_DESTROY) { ShortsLikeUpdater(this@ShortsHomeFragment).update(it) }

        usersViewModel.recommendUsers.observe(this@ShortsHomeFragment, HomeDataConsumer(this@ShortsHomeFragment, 1))
    }

    override fun setData() {
        logT()

        // The timer runs only while this fragment is resumed; HdHomeActions with code 2 is its
        // finish handler.
        timer.onlyResumed(this@ShortsHomeFragment).finish(HdHomeActions(this@ShortsHomeFragment, 2))

        mController = BasicVideoController(mContext)

        videoView = VideoView(mContext).apply {
            setLooping(true)
            setRenderViewFactory(TextureRenderViewFactory())
            setVideoController(mController)
        }

        binding.viewPager.apply {
            // Keeps two pages bound on each side of the current one, so nearby view holders exist
            // for playItem to find.
            offscreenPageLimit = 2
            overScrollMode = View.OVER_SCROLL_NEVER
        }


        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var forward: Boolean = false
            private var dragStartPosition: Int = 0

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Runs on every scroll callback while the last item is showing, and launches
                // PageLoadSuspend each time.
                if (position == adapter.videos.size - 1) {
                    a_2.c(this@ShortsHomeFragment, PageLoadSuspend(this@ShortsHomeFragment))
                }
                if (position == dragStartPosition) return
                // forward becomes true only when the scrolled position is below the drag start,
                // i.e. when moving toward lower indices.
                forward = position < dragStartPosition
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position

                // Check if we're near the end to trigger fetch more
                if (position > maxPosition) {
                    maxPosition = position
                    // Fires only on an exact gap of three: with 20 videos, first reaching position
                    // 17 gives 20 - 17 = 3 and launches PageReloadSuspend.
                    if (adapter.videos.size - maxPosition == 3) {
                        a_2.c(
                            this@ShortsHomeFragment,
                            PageReloadSuspend(this@ShortsHomeFragment)
                        )
                    }
                }

                // A drag that snaps back to its starting page gives no reward and does not restart
                // playback.
                if (position == dragStartPosition) {
                    return
                }

                // The reward applies when forward is false, for example a drag from position 4
                // that settles on position 5.
                if (!forward) {
                    AppWallet.instance.apply {
                        // The !! throws if paperCoinLive2 has never been given a value.
                        paperCoinLive2.postValue(paperCoinLive2.value!! + adRewardAmount)
                        videoSwipeUpCount++
                    }
                }

                // The timer is cancelled and the deferred call is posted to the pager, so it runs
                // after the current callback returns rather than inside it.
                timer.cancel()
                binding.viewPager.post(
                    DeferredCall(position, 0, this@ShortsHomeFragment)
                )
            }


            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // User stopped scrolling, resume queued downloads
                        MediaProxyManager.initOrGetInstance(mContext)
                            ?.resumeDownloads(dragStartPosition, forward)
                    }

                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // Store the current position when starting to drag
                        dragStartPosition = binding.viewPager.currentItem
                    }

                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        // User is scrolling, update download priorities
                        MediaProxyManager.initOrGetInstance(mContext)
                            ?.updatePriority(dragStartPosition, forward)
                    }
                }

            }
        })

        binding.stateLayout.apply {
            g = HdHomeActions(this@ShortsHomeFragment, 3)
            // The loading state stays visible until something else changes it; the user fetch
            // below starts after it is shown.
            showLoading()
        }

        usersViewModel.fetchUsersById()
    }

    override fun onClick(v: View) {
        when(v) {
            binding.textView -> {
                // The item at selectedSkuIndex is cast to PurchaseItem; the purchase starts only
                // once onProductDetailsUpdated has supplied a matching ProductDetails, and until
                // then the click does nothing.
                val skuId = e_2.j(binding.recyclerView).c(selectedSkuIndex) as PurchaseItem
                val skuDetails = productDetails?.find { it.productId == skuId.skuId }
                if(skuDetails != null) {
                    billingViewModel.launchPurchaseFlow(parentActivity, skuDetails)
                }
            }
        }
    }

    private fun shortsAdapter(): ShortsVpAdapter {
        return adapter
    }


    override fun onPrepared() {
        AnalyticsHelper.logEventWithDefaultValue("Play_Video")
        // Stopping the timer here means its finish handler does not run for a video that prepared
        // in time.
        timer.stop()
    }

    override fun onError() {

        val currentVideo: ApiResponse2.Data.Video? =
            mVpImplRv.findViewHolderForAdapterPosition(currentPosition)?.let {
                // The error is logged only if the holder at currentPosition is a ShortsViewHolder;
                // otherwise nothing is reported.
                if (it is ShortsVpAdapter.ShortsViewHolder) adapter.videos[currentPosition] else null
            }
        currentVideo?.let {
            AnalyticsHelper.logEvent(
                Bundle().apply { putString("VideoId", it.id.toString()) },
                "shorts_fail"
            )
        }
    }

    override fun onPreparing() {
        timer.start()
    }

    override fun onPlaying() {
        if(paused) {
            videoView?.pause()
        }
    }

    override fun onPlayPause() {

    }

    override fun onPlayEnd() {

    }


    override fun onResume() {
        super.onResume()
        logT()
        paused = false
        // Resumes the shared player after the fragment returns to the foreground, matching the
        // pause in onPause.
        videoView?.resume()
    }

    override fun onPause() {
        logT()
        paused = true
        videoView?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the shared player's resources when the fragment is destroyed.
        videoView?.release()
    }

    fun playItem(position: Int) {
        val viewHolder =
            mVpImplRv.findViewHolderForAdapterPosition(position) as? ShortsVpAdapter.ShortsViewHolder
        // Returns without touching the player if that position is not laid out yet or holds
        // another holder type.
        viewHolder ?: return
        // Attach video view to the current item

        videoView?.release()
        // Always detach first
        videoView.detachFromParent()
        // The URL is read after the old playback is released, and the position must be within the
        // adapter's videos list.
        val shortsUrl = shortsAdapter().videos[position].videoUrl

        // The URL is passed through MediaProxyManager; if the manager is null, the player is given
        // a null URL.
        val proxyUrl = MediaProxyManager.initOrGetInstance(mContext)?.getProxyUrl(shortsUrl)
        videoView?.setUrl(
            proxyUrl
        )
        // The controller keeps only this page's control view, so controls and play-state callbacks
        // follow the active page.
        mController.removeAllControlComponent()
        mController.addControlComponent(viewHolder.controlView, true)
        viewHolder.controlView.setOnPlayStateListener(this)
        // Index 0 places the video under the container's other children, so the page's overlays
        // stay visible.
        viewHolder.containerFrame.addView(videoView, 0)


        videoView?.start()
    }

    override fun onProductDetailsUpdated(
        productDetailsList: List<ProductDetails>,
        priceStrMap: Map<String, String>
    ) {
        this.productDetails = productDetailsList
        this.priceStrMap = priceStrMap
    }

    override fun onPurchasesQuery(purchases: List<com.android.billingclient.api.Purchase>) {
        val querySubscrStateInOtherPlatform =
            UserPrefs.instance.querySubscrStateInOtherPlatform2
        // The purchase list is not read; the panel's visibility depends only on
        // querySubscrStateInOtherPlatform2, which hides it when set.
        this.binding.constraintLayout.visibility = if (querySubscrStateInOtherPlatform) View.GONE else View.VISIBLE
    }
    override fun onPurchasesState(isVip: Boolean) {
        // While the fragment is paused the VIP state is ignored and neither popup appears.
        if (paused) {
            return
        }

        when {
            isVip -> {
                // User has active subscription, show VIP popup
                logT("Showing VIP popup for active subscriber")
                vipPopup.p()
            }

            else -> {
                // No active subscription, show purchase popup
                logT("Showing non-VIP popup for inactive subscriber")
                nonVipPopup.p()
            }
        }
    }
}
