/*
 * Runs one of several UI callbacks chosen by caseId. Each branch casts the stored primary and
 * secondary values and the two invoke arguments to the types it expects, so pairing a caseId with
 * the wrong objects fails at the first cast. Click branches build a follow-up action and either
 * run it at once or hand it to AdManager, wrapped in AdCallbackAdapter or DispatchHolder, when an
 * ad object is available. Error branches pass the throwable to the scope or log it, then update
 * refresh, toast or player state; invoke always returns Unit.
 */
package app.core

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import app.db.entity.DownloadTask
import app.download.DownloadedFragment
import app.dto.DS as ApiResponse2
import app.dto.FilterItem
import app.dto.ToolItem
import app.log.ResponseLogger
import app.player2.PlayerStateListener
import app.player2.PlayerTabView
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.net.scope.AndroidScope
import com.norletor.video.shorts.R
import com.norletor.video.shorts.dialog.DownloadedMorePopup
import com.norletor.video.shorts.dialog.TreasureDialog
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import java.util.ArrayList
import java.util.Objects
import kotlin.jvm.internal.Ref

class ActionHandler : (Any?, Any?) -> Any {
    /**
     * Selects the branch of invoke; any value other than 0 to 7 falls to the coroutine-context
     * folding branch.
     */
    val caseId: Int
    /**
     * Holds the owner-side object that a branch casts back, such as an activity, fragment, dialog,
     * refresh layout, context or array.
     */
    val primary: Any?
    val secondary: Any?

    constructor(adapter: BindingAdapter, owner: LifecycleOwner, caseId: Int) {
        // Stores the owner as primary and the adapter as secondary, the reverse of the parameter
        // order, because every adapter branch reads the adapter from secondary.
        this.caseId = caseId
        this.secondary = adapter
        this.primary = owner
    }

    constructor(caseId: Int, primary: Any?, secondary: Any?) {
        this.caseId = caseId
        this.primary = primary
        this.secondary = secondary
    }

    override fun invoke(e: Any?, b: Any?): Any {
        when (caseId) {
            0 -> {
                val adapter = secondary as BindingAdapter
                val activity = primary as CollectActivity
                val holder = e as BindingAdapter.BindingViewHolder
                CollectActivity::class
                val cb = IntentLauncherAction(activity, 0, adapter, holder)
                val item = com.bumptech.glide.d_2.e(0)
                // With no item from this lookup, the action runs at once and no interstitial is
                // requested.
                if (item != null) {
                    AdManager.showInterstitial(item, "insert_collect_play", AdCallbackAdapter(0, cb), activity, false)
                } else {
                    cb()
                }
            }
            1 -> {
                val adapter = secondary as BindingAdapter
                val activity = primary as GuideActivity
                val holder = e as BindingAdapter.BindingViewHolder
                GuideActivity.INITIAL_INDEX
                val checked = (holder.d() as ToolItem).checked
                adapter.i(holder.c(), !checked)
                // The title colour then reflects whether adapter.A holds any entries: theme_sec
                // when non-empty, toast_normal when empty.
                activity.binding.titleLabel.setTextColor(activity.getColor(if (adapter.A.size > 0) R.color.theme_sec else R.color.toast_normal))
            }
            2 -> {
                val adapter = secondary as BindingAdapter
                val fragment = primary as TabsFragment
                val holder = e as BindingAdapter.BindingViewHolder
                // Only an unselected tab reacts, so clicking the current tab sends no page change
                // and no analytics event; position 0 is logged as Home_Recommend and any other as
                // Home_Featured.
                if (!(holder.d() as FilterItem).selected) {
                    adapter.i(holder.c(), !(holder.d() as FilterItem).selected)
                    fragment.binding.vp2.setCurrentItem(holder.c())
                    val source = if (holder.c() == 0) "Home_Recommend" else "Home_Featured"
                    AnalyticsHelper.logStringEvent("Home_Tab_Click", source)
                }
            }
            3 -> {
                val adapter = secondary as BindingAdapter
                val fragment = primary as DiscoverFragment
                val holder = e as BindingAdapter.BindingViewHolder
                var startPos: Int
                // Keeps only Video entries, so the start position is counted in the same list the
                // click job receives; stays null when adapter.y is null.
                val inputData = adapter.y?.let {
                    ArrayList<Any>().apply {
                        for (item in it) {
                            if (item is ApiResponse2.Data.Video) {
                                add(item)
                            }
                        }
                    }
                }
                // startPos stays 0 without a list; otherwise it is the index of the first Video
                // whose id matches the clicked one, or -1 when none matches. Example: [Video a,
                // other, Video b] with b clicked gives inputData [a, b] and startPos 1.
                startPos = 0
                if (inputData != null) {
                    val iter = inputData.iterator()
                    var index = 0
                    while (true) {
                        if (!iter.hasNext()) {
                            index = -1
                            break
                        }
                        val next = iter.next()
                        if (next is ApiResponse2.Data.Video && next.id == (holder.d() as ApiResponse2.Data.Video).id) {
                            break
                        }
                        index++
                    }
                    startPos = index
                }
                val clickJob = MultiActionTask(startPos, fragment, 0, inputData)
                // With no native ad loaded the click job runs directly.
                fragment.nativeAd?.let {
                    AdManager.showInterstitial(it, "insert_discover_enter", AdCallbackAdapter(1, clickJob), fragment.parentActivity, false)
                } ?: clickJob()
            }
            4 -> {
                val refreshLayout = primary as PageRefreshLayout
                val fragment = secondary as DiscoverFragment
                val scope = e as AndroidScope
                val error = b as Throwable
                // The scope handles the error first; the failure string is passed on only while
                // the refresh layout is in the Refreshing state.
                scope.handleError(error)
                if (refreshLayout.A0 == com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing) {
                    val s = fragment.getString(R.string.srl_footer_failed)
                    com.facebook.appevents.k_2.l(6, s)
                }
            }
            5 -> {
                val adapter = secondary as BindingAdapter
                val dialog = primary as TreasureDialog
                val holder = e as BindingAdapter.BindingViewHolder
                TreasureDialog.onChestClick(adapter, dialog, holder)
            }
            6 -> {
                val fragment = primary as DownloadedFragment
                val adapter = secondary as BindingAdapter
                val holder = e as BindingAdapter.BindingViewHolder
                val viewId = b as Int
                val task = holder.d() as DownloadTask
                // viewId tells which child view was clicked; ids other than btnAction and item are
                // ignored.
                when (viewId) {
                    R.id.btnAction -> {
                        val activity = fragment.parentActivity
                        val xPopup = j8.l_2()
                        val bool = java.lang.Boolean.TRUE
                        xPopup.a = bool
                        xPopup.b = bool
                        xPopup.c = null
                        xPopup.e = bool
                        xPopup.f = 0
                        xPopup.g = 0
                        xPopup.i = true
                        xPopup.k = 0
                        xPopup.j = true
                        // k and g are each assigned twice, so the popup receives the later values:
                        // the semi-transparent black colour and 1.
                        xPopup.k = Color.parseColor("#7F000000")
                        xPopup.g = 1
                        val popup = DownloadedMorePopup(activity, task)
                        popup.popupInfo = xPopup
                        popup.show()
                    }
                    R.id.item -> {
                        AnalyticsHelper.logStringEvent("Click_event", "home_play_download_item")
                        // When fragment.glideManager is set, the play action goes to
                        // AdManager.showRewarded wrapped in DispatchHolder; otherwise it runs at
                        // once.
                        val cb = IntentLauncherAction(fragment, holder, adapter, 3)
                        val ad = fragment.glideManager
                        if (ad != null) {
                            AdManager.showRewarded(fragment.parentActivity, ad, "download_play_reward", DispatchHolder(20, fragment, cb))
                        } else {
                            cb()
                        }
                    }
                }
            }
            7 -> {
                val context = primary as Context
                val player = secondary as PlayerTabView
                val error = b as Throwable
                error.message
                ResponseLogger.traceCallDepth(12)
                Objects.toString(error.cause)
                ResponseLogger.traceCallDepth(12)
                com.facebook.appevents.k_2.j(context.getString(R.string.download_failed), true, true)
                // The shared playing flag is cleared before the player view switches to its
                // download state.
                PlayerStateListener.isPlaying = false
                player.showDownloadState()
            }
            else -> {
                // Stores each folded element into the next slot of the array
                @Suppress("UNCHECKED_CAST")
                val elements = primary as Array<kotlin.coroutines.CoroutineContext?>
                // The index is shared across calls and post-incremented, so elements fill slots 0,
                // 1, 2 in turn and the array must have room for all of them.
                val index = secondary as Ref.IntRef
                val element = b as kotlin.coroutines.CoroutineContext.Element
                elements[index.element++] = element
            }
        }
        return Unit
    }
}
