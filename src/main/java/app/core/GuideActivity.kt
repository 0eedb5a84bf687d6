/*
 * Runs the onboarding guide: a banner pager steps through guide pages, and labels move back,
 * forward, skip or finish. Auto-advance every three seconds runs only while swiping is enabled. On
 * the last page the second label either opens MainActivity, when getGuideCount2() is at least one,
 * or swaps the pager for a grid of interest types with its own confirm label. Each exit to
 * MainActivity records the current time and stores getGuideCount2() plus one through
 * setGuideCount.
 */
package app.core

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.d_2
import com.drake.brv.utils.a_2
import com.drake.interval.Interval
import com.facebook.appevents.cloudbridge.e_2
import com.facebook.appevents.k_2
import com.norletor.video.shorts.R
import com.norletor.video.shorts.adapter.GuideBannerAdapter
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivityGuideBinding
import com.norletor.video.shorts.google.ad.AdManager
import com.zhpan.bannerview.BannerViewPager
import com.drake.brv.annotaion.DividerOrientation as Orientation
import app.dto.ToolItem
import app.reflect.intDpToPx
import app.model2.TypedTitle
import app.settings.UserPrefs
import java.util.concurrent.TimeUnit

class GuideActivity : BaseActivity<ActivityGuideBinding>(R.layout.activity_guide) {
    companion object {
        const val INITIAL_INDEX = 0

        /** The stability flag the Java callers read (GuideActivity.$stable). */
        @JvmField
        val `$stable`: Int = 0
    }

    /**
     * Assigned in setView before setBannerEnabled or the auto-scroll interval read it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBannerViewPager: BannerViewPager<TypedTitle>

    /**
     * Built once on first access; GuidePageChangeListener indexes into this list by position, so
     * its order is the page order.
     */
    val items by lazy {
        GuideSupplier(this, 0).invoke() as List<TypedTitle>
    }

    /** 自动滚轮*/
    private val autoScrollInterval by lazy {
        // Created on first use; every three seconds it moves the pager one page forward, and
        // setBannerEnabled starts or cancels it.
        Interval(3, TimeUnit.SECONDS).subscribe {
            mBannerViewPager.setCurrentItem(mBannerViewPager.currentItem + 1)
        }
    }

    /**
     * Nullable: initAds preloads an interstitial with it only when it is non-null.
     */
    private val nativeAd = d_2.e(0)

    /**
     * Order matters: mBannerViewPager is found before setBannerEnabled(false) reads it, and the
     * call passing items comes last, after GuideBannerAdapter, the lifecycle and
     * GuidePageChangeListener are assigned.
     */
    override fun setView() {
        immersiveStatusBar(true, binding.rootLayout)
        binding.setOnclickListener(this)
        mBannerViewPager = findViewById(R.id.bannerViewpager)
        mBannerViewPager.apply {
            i = GuideBannerAdapter(this@GuideActivity) { _, _ -> }
            val lifecycle = this@GuideActivity.lifecycle
            lifecycle.addObserver(this)
            n = lifecycle
            g.a().c = false
            if (g.a().c) {
                g.a().b = true
            }
            g.a().b = false
            g.a().c = false
            j = GuidePageChangeListener(this@GuideActivity)
            b(items)
        }
        // Posted, so BannerStartRunnable runs on a later pass of the main thread's queue, after
        // setView returns.
        binding.bannerDesc.post(BannerStartRunnable(this))

        // Starts locked: a 260dp-tall pager with no user swiping and no auto-scroll.
        setBannerEnabled(false)

        binding.indicator.a.run {
            indicatorStyle = 0
            slideMode = 0
            normalColor = this@GuideActivity.getColor(R.color.bg_main_60)
            selectedColor = this@GuideActivity.getColor(R.color.bg_main)
            indicatorWidth = 8.intDpToPx().toFloat()
            indicatorHeight = 10.intDpToPx().toFloat()
            showMode = 3
        }
    }

    override fun onClick(v: View) {
        when (v) {
            // The first and third labels step one page back or forward; GuidePageChangeListener
            // hides them on the first and last page.
            binding.firstLabel -> {
                binding.bannerViewpager.setCurrentItem(binding.bannerViewpager.currentItem - 1)
            }
            binding.thirdLabel -> {
                binding.bannerViewpager.setCurrentItem(binding.bannerViewpager.currentItem + 1)
            }
            binding.secondLabel -> {
                // With a stored count of 0, the pager and content are hidden and the type grid,
                // its confirm label and a bottom native ad appear; with 1 or more, the guide ends
                // at once.
                if (UserPrefs.getGuideCount2() >= 1) {
                    startActivity(Intent(this, MainActivity::class.java))
                    UserPrefs.setGuideTime(System.currentTimeMillis())
                    UserPrefs.setGuideCount(UserPrefs.getGuideCount2() + 1)
                    this@GuideActivity.finishTransition()
                } else {
                    binding.bannerViewpager.visibility = View.GONE
                    binding.contentLayout.visibility = View.GONE
                    binding.typeLayout.visibility = View.VISIBLE
                    binding.titleLabel.run {
                        visibility = View.VISIBLE
                        setTextColor(this@GuideActivity.getColor(R.color.toast_normal))
                    }
                    // Reassigning layoutParams, not just changing them, makes the view request a
                    // new layout.
                    binding.bottomView.layoutParams = binding.bottomView.layoutParams.apply {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    e_2.l(binding.typeList, 3)
                    e_2.g(binding.typeList, a_2(10.intDpToPx(), Orientation.GRID))
                    e_2.s(binding.typeList) { setupAdapter, _ ->
                        GuideSetupHandler(this@GuideActivity, 0).invoke(setupAdapter, binding.typeList)
                    }.j(
                        listOf(
                            ToolItem(R.drawable.ic_beauty, "Beauty"),
                            ToolItem(R.drawable.ic_sexy, "Sexy"),
                            ToolItem(R.drawable.ic_funny, "Funny"),
                            ToolItem(R.drawable.ic_pet, "Pet"),
                            ToolItem(R.drawable.ic_sports, "Sports"),
                            ToolItem(R.drawable.ic_extra, "Other")
                        )
                    )
                    // Uses the native_type_bottom position, distinct from native_guide_bottom
                    // bound in initAds.
                    AdManager.bindNativeAd(
                        view = binding.nativeView,
                        showPosition = "native_type_bottom"
                    )
                }
            }
            binding.titleLabel -> {
                // When the collection read from the type list is empty, the tip_select_type
                // message shows and the user stays here; otherwise the same exit as the last-page
                // path runs.
                if (e_2.j(binding.typeList).A.isEmpty()) {
                    k_2.k(R.string.tip_select_type, 4)
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                    UserPrefs.setGuideTime(System.currentTimeMillis())
                    UserPrefs.setGuideCount(UserPrefs.getGuideCount2() + 1)
                    this@GuideActivity.finishTransition()
                }
            }
            // Leaves for MainActivity with no checks, recording the same time and count as the
            // other exits.
            binding.subLabel -> {
                startActivity(Intent(this, MainActivity::class.java))
                UserPrefs.setGuideTime(System.currentTimeMillis())
                UserPrefs.setGuideCount(UserPrefs.getGuideCount2() + 1)
                this@GuideActivity.finishTransition()
            }
        }
    }

    override fun setData() {}

    override fun setEvents() {}

    override fun onBackEvent() {}

    /**
     * The interstitial preload is skipped in a restricted region or when nativeAd is null, but the
     * bottom native ad is bound in every case.
     */
    override fun initAds() {
        if (!UserPrefs.isRestrictedRegion) {
            nativeAd?.let {
                AdManager.preloadInterstitial(this, it)
            }
        }
        AdManager.bindNativeAd(
            view = binding.nativeView,
            showPosition = "native_guide_bottom"
        )
    }

    /** @param isVisible 是否可手动滑动*/
    fun setBannerEnabled(isVisible: Boolean) {
        // true gives a full-height pager, isUserInputEnabled on and auto-scroll started; false
        // gives a 260dp pager with input off and auto-scroll cancelled. animSwipe is hidden either
        // way.
        binding.bannerViewpager.apply {
            layoutParams = layoutParams.apply {
                height = if (isVisible) ViewGroup.LayoutParams.MATCH_PARENT else 260.intDpToPx()
            }
        }
        mBannerViewPager.f.isUserInputEnabled = isVisible
        binding.animSwipe.visibility = View.GONE
        when (isVisible) {
            true -> autoScrollInterval.start()
            false -> autoScrollInterval.cancel()
        }
    }
}
