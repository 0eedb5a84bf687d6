/*
 * Handles HomeFragment results by caseId: building a coin image span, launching a purchase for a
 * product id, applying a home feed page, or storing a shorts list. On first load the feed case
 * fills the empty adapter, runs the daily reset check, stores the current day and may show the
 * sign-in popup. Later pages are appended instead. Both paths then record the page count in the
 * fragment and AppPrefs.
 */
package app.core

import app.dto.DS as ApiResponse2
import app.reflect.MiscUtils
import app.settings.AppPrefs
import app.settings.AppWallet
import app.settings.ChestRepository
import app.settings.NewbieRewardStore
import app.settings.SignInState
import app.settings.SpinCounter
import app.settings.TaskProgressStore
import app.settings.UserPrefs
import app.image.setTikTokHVSensitivity
import com.bumptech.glide.request.RequestOptions
import com.drake.spannable.span.GlideImageSpan
import com.drake.statelayout.Status
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R

class ResultHandler(val fragment: HomeFragment, val caseId: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (caseId) {
            0 -> {
                HomeFragment.Companion
                val placeholder = R.drawable.ic_coin_task
                // The span draws into textView1 with ic_coin_task as its placeholder,
                // centre-cropped and sized to 17 dp.
                val span = GlideImageSpan(fragment.binding.textView1, placeholder)
                span.setRequestOption(RequestOptions.centerCropTransform())
                span.setDrawableSize(MiscUtils.intDpToPx(17))
                return span
            }
            1 -> {
                p1 as String
                HomeFragment.Companion
                // Nothing happens when productDetails is null or no entry has the given product
                // id.
                fragment.productDetails?.find { it.productId == p1 }?.let { details ->
                    fragment.billingViewModel.launchPurchaseFlow(fragment.parentActivity, details)
                }
            }
            2 -> {
                p1 as ApiResponse2
                HomeFragment.Companion
                val mergeResponse = p1
                // list is null only when both the response list and the adapter are empty, which
                // shows the EMPTY state; an empty page with videos already loaded still takes the
                // append path and inserts nothing.
                val list = mergeResponse.data.list.takeIf { it.isNotEmpty() || fragment.adapter.videos.isNotEmpty() }
                if (list == null) {
                    val stateLayout = fragment.binding.stateLayout
                    stateLayout.j(Status.EMPTY, null)
                } else {
                    // The shuffle works on a copy, so the response list itself keeps its order.
                    val safeList = list.toMutableList()
                    safeList.shuffle()
                    if (fragment.adapter.videos.isEmpty()) {
                        fragment.binding.viewPager.adapter = fragment.adapter.apply {
                            videos.addAll(safeList)
                        }
                        fragment.binding.viewPager.setTikTokHVSensitivity()
                        val day = mergeResponse.serTime
                        if (UserPrefs.firstOpenTime == 0L) {
                            UserPrefs.newbieOpenTime = day
                        }
                        // lastOpenTime is the start of the server's day, compared against the day
                        // stored by the previous load.
                        val lastOpenTime = MiscUtils.startOfDay(day)
                        // A new day has started: reset the daily counters
                        if (MiscUtils.daysBetween(lastOpenTime, SignInState.currDayTime) > 0) {
                            TaskProgressStore.collectTaskEarnedCount = 0
                            TaskProgressStore.newsClickTimesCount = 0
                            TaskProgressStore.seeAdCount = 0
                            TaskProgressStore.videoCount = 0
                            TaskProgressStore.newsTaskFinishCount = 0
                            TaskProgressStore.adTaskDoneOnce = false
                            TaskProgressStore.videoTaskDoneOnce = false
                            TaskProgressStore.newUserTaskEarned = false
                            TaskProgressStore.updateCollectVideoCount(0)
                            TaskProgressStore.collectVideoCount = 0
                            ChestRepository.setChests(ChestRepository.createDefaultChests())
                            SpinCounter.coinSpinCount = 5
                            SpinCounter.adSpinCount = 5
                            UserPrefs.guideCount = 0
                            UserPrefs.guideTime = 0
                            AppWallet.noAdExpireTime = 0L
                            AppWallet.noAdValid = false
                            AppPrefs.limitDownloadCount = 0
                            NewbieRewardStore.withAdWatchCount = 0
                        }
                        val currDayTime = mergeResponse.serTime
                        // SignInState.currDayTime is updated only after the comparison above, so
                        // the check measures against the previously stored day; moving this
                        // earlier would compare the server day with itself.
                        SignInState.currDayTime = MiscUtils.startOfDay(currDayTime)
                        var isTodaySign = false
                        // Today counts as signed when any reward entry is both the current day and
                        // signed.
                        for (item in SignInState.getDayRewards()) {
                            if (item.isCurrDay && item.isSign) {
                                isTodaySign = true
                            }
                        }
                        if (!UserPrefs.isSubscribed() && !isTodaySign) {
                            (fragment.signInPopup.value as BasePopupView).show()
                        }
                        fragment.scheduleReminder()
                    } else {
                        // Appended rows are announced as a range starting at the old size: 10
                        // existing videos plus 5 new gives notifyItemRangeInserted(10, 5).
                        val originalSize = fragment.adapter.videos.size
                        fragment.adapter.videos.addAll(safeList)
                        fragment.adapter.notifyItemRangeInserted(originalSize, safeList.size)
                    }
                    // Without a next page, pageBase falls back to 1. homeLastPage stores one less,
                    // so pages = 4 gives 3.
                    val responsePageBase = if (mergeResponse.data.hasNextPage) mergeResponse.data.pages else 1
                    fragment.cachedCount = responsePageBase
                    AppPrefs.homeLastPage = responsePageBase - 1
                }
            }
            else -> {
                p1 as List<*>
                HomeFragment.Companion
                // The shorts list is replaced only for subscribers with a non-empty list;
                // otherwise the previous value is kept.
                if (UserPrefs.isSubscribed() && p1.isNotEmpty()) {
                    fragment.shortsList = p1
                }
            }
        }
        return Unit
    }
}
