/*
 * Defers one of 29 small actions, selected by an integer, so that a single Runnable type can be
 * posted or scheduled in place of many. Each constructor pairs a target object with a kind, and
 * run dispatches on the kind, casts the target to the type that kind expects and acts on it.
 * Several kinds reach into private methods by reflection or call static helpers on library
 * classes. Others show dialogs, start screens, launch coroutines or persist data. The target and
 * kind never change after construction, so running the same instance again repeats the same
 * action.
 */
package com.google.android.exoplayer2.analytics

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.core.MainActivity
import app.core.MultiListener
import app.core.WithdrawActivity
import app.crash.CrashShield
import app.dto.PurchaseItem
import indexing.IndexingTask
import messaging.IntentProcessor
import app.messaging.PendingDelivery
import app.image.openUrl
import app.player2.PlayerControlView
import popup.PopupColors
import app.model.PrefsStringQueue
import scheduling.SyncWorker
import app.settings.UserPrefs
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import tasks.ShieldedTask
import app.ui.DialogFactory
import com.norletor.video.shorts.R
import com.norletor.video.shorts.dialog.CleanCachePopup
import com.norletor.video.shorts.dialog.ConfirmPopup
import com.norletor.video.shorts.dialog.DownloadedMorePopup
import com.norletor.video.shorts.dialog.DownloadedMorePopupSupplier
import com.norletor.video.shorts.dialog.FileMorePopup
import com.norletor.video.shorts.dialog.FileMorePopupBookmarkToggleCoroutine
import com.norletor.video.shorts.dialog.PlaylistPopup
import com.norletor.video.shorts.dialog.SignGuideDialog
import com.norletor.video.shorts.dialog.SubSuccessDialog
import com.norletor.video.shorts.dialog.SubsDialog
import com.norletor.video.shorts.dialog.WeeklyFeaturedDialog
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.zhpan.bannerview.BannerViewPager
import com.peakmain.webview.view.PkWebView
import com.noober.background.view.BLTextView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.util.b_2
import com.facebook.appevents.k_2
import com.facebook.appevents.cloudbridge.e_2
import kotlinx.coroutines.launch

/**
 * Runnable that performs one of several small deferred actions on [target];
 * [kind] selects which action runs.
 */
class i_2(
    val target: Any?,
    val kind: Int
) : Runnable {

    /**
     * The processor argument is not stored. The intent becomes the target and kind 25, so run
     * hands that intent to IntentProcessor.process.
     */
    constructor(processor: IntentProcessor, intent: Intent) : this(intent, 25)

    /**
     * The kind and the target's type must agree. A mismatched pair throws ClassCastException only
     * when run executes, not at construction. Any kind outside 0 to 28 falls to the final branch
     * and expects a BannerViewPager.
     */
    override fun run() {
        when (kind) {
            // getDeclaredMethod finds the private method by name, and setting isAccessible lets
            // invoke call it from outside the class. If the method is missing,
            // NoSuchMethodException is thrown when run executes.
            0 -> DefaultAnalyticsCollector::class.java.getDeclaredMethod("releaseInternal").apply { isAccessible = true }.invoke(target as DefaultAnalyticsCollector)
            1 -> CarouselLayoutManager::class.java.getDeclaredMethod("refreshKeylineState").apply { isAccessible = true }.invoke(target as CarouselLayoutManager)
            2 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            // A null target is allowed here, and the branch then does nothing.
            3 -> (target as Runnable?)?.run()
            4 -> (target as CleanCachePopup).callback()
            5 -> (target as ConfirmPopup).listener()
            6 -> {
                val popup = target as DownloadedMorePopup
                val factory = DialogFactory
                val activity = popup.activity
                // The delete title and content strings fill the dialog, and the delete label also
                // serves as the confirm button. The supplier, bound to this popup with selector 0,
                // is handed to the factory alongside them.
                val popupView = factory.createConfirmPopup(
                    activity,
                    activity.getString(R.string.t_delete),
                    activity.getString(R.string.t_content_delete_file),
                    null,
                    activity.getString(R.string.t_delete),
                    DownloadedMorePopupSupplier(popup, 0)
                )
                popupView.p()
            }
            7 -> {
                // The popup's context must be an AppCompatActivity. The bookmark coroutine runs in
                // that activity's lifecycleScope, so it is cancelled if the activity is destroyed.
                val popup = target as FileMorePopup
                (popup.context as AppCompatActivity)
                    .lifecycleScope
                    .launch(block = FileMorePopupBookmarkToggleCoroutine(popup))
            }
            8 -> {
                val view = target as BLTextView
                // The cast requires the text view to be hosted directly by MainActivity, which is
                // then used to start the withdraw screen.
                val activity = view.context as MainActivity
                // No extras are passed to the withdraw screen
                val extras = emptyArray<Pair<String, Any?>>()
                val intent = Intent(activity, WithdrawActivity::class.java)
                if (extras.isNotEmpty()) {
                    k_2.r(intent, *extras)
                }
                activity.startActivity(intent)
            }
            9 -> {
                val popup = target as PlaylistPopup
                // If the binding or list is null, nothing scrolls and no error is raised.
                popup.binding?.rvPlaylist?.scrollToPosition(popup.startIndex)
            }
            10 -> (target as SignGuideDialog).callback()
            11 -> (target as SubSuccessDialog).listener?.invoke()
            12 -> {
                val popup = target as SubsDialog
                // Each null along the chain (binding, list, item or SKU) ends the branch silently.
                // The purchase listener fires only when all of them are present.
                popup.binding?.rvSubscriptions?.let { recyclerView ->
                    val item = e_2.j(recyclerView).c(popup.selectedIndex) as PurchaseItem?
                    item?.skuId?.let { skuId ->
                        popup.purchaseListener?.invoke(skuId)
                    }
                }
            }
            13 -> {
                val view = target as WeeklyFeaturedDialog
                // An empty recommended package falls back to a fixed store page. Otherwise the
                // stored package name is appended as the id parameter of the store URL.
                if (UserPrefs.instance.recommendPkg.isEmpty()) {
                    view.context.openUrl(
                        "https://play.google.com/store/apps/details?id=com.example.featured"
                    )
                } else {
                    view.context.openUrl(
                        "https://play.google.com/store/apps/details?id=${UserPrefs.instance.recommendPkg}"
                    )
                }
            }
            14 -> UnityAdsImplementation.b(target as IUnityAdsTokenListener)
            15 -> BiddingBaseManager.c(target as BiddingBaseManager)
            16 -> ShowOperationState.a(target as ShowOperationState)
            17 -> BannerView.a(target as BannerView)
            18 -> ScarBannerContainer.a(target as ScarBannerContainer)
            19 -> {
                val worker = target as SyncWorker
                (worker.guard as SynchronizationGuard).runCriticalSection(MultiListener(worker, 22))
            }
            20 -> (target as PlayerControlView).thumbView.visibility = 8
            21 -> (target as com.drake.tooltip.b_2).invoke()
            22 -> {
                val task = target as ShieldedTask
                // A class marked ignored by CrashShield skips the task entirely. Otherwise any
                // Throwable is caught and reported instead of being rethrown, so run still returns
                // normally.
                if (!CrashShield.isIgnored(ShieldedTask::class.java)) {
                    try {
                        task.perform()
                    } catch (t: Throwable) {
                        CrashShield.reportCrash(ShieldedTask::class.java, t)
                    }
                }
            }
            23 -> {
                val popupView = target as InputConfirmPopupView
                // Before layout the measured width is 0, and no background is set. Both drawables
                // are sized to the current width, so they are built only once a width exists.
                if (popupView.D.measuredWidth > 0) {
                    val normalDrawable = b_2.e(
                        popupView.context,
                        popupView.D.measuredWidth,
                        Color.parseColor("#888888")
                    )
                    val focusedDrawable = b_2.e(
                        popupView.context,
                        popupView.D.measuredWidth,
                        PopupColors.primaryColor
                    )
                    val view = popupView.D
                    val selector = StateListDrawable()
                    // StateListDrawable uses the first state set that matches. The catch-all empty
                    // set must come after the focused entry, or it would match every state and the
                    // focused drawable would never show.
                    selector.addState(intArrayOf(android.R.attr.state_focused), focusedDrawable)
                    selector.addState(intArrayOf(), normalDrawable)
                    view.setBackgroundDrawable(selector)
                }
            }
            24 -> {
                val task = target as IndexingTask
                if (!CrashShield.isIgnored(IndexingTask::class.java)) {
                    try {
                        task.perform()
                    } catch (t: Throwable) {
                        CrashShield.reportCrash(IndexingTask::class.java, t)
                    }
                }
            }
            25 -> IntentProcessor.process(target as Intent)
            26 -> {
                val queue = target as PrefsStringQueue
                // Holding the queue's lock keeps other threads that lock the same list from
                // changing it mid-write. commit() writes synchronously, so the lock is held until
                // the preference is saved.
                synchronized(queue.queue) {
                    // Every entry is followed by the separator, including the last one
                    val builder = StringBuilder()
                    // For example, entries "a" and "b" with separator "," are saved as "a,b,". An
                    // empty queue saves an empty string.
                    for (entry in queue.queue) {
                        builder.append(entry)
                        builder.append(queue.separator)
                    }
                    queue.prefs.edit()
                        .putString(queue.key, builder.toString())
                        .commit()
                }
            }
            27 -> {
                val holder = target as PendingDelivery
                holder.intent.action
                // Completes the pending task with a null result. trySetResult returns false
                // instead of throwing if the task was already completed.
                holder.completion.trySetResult(null)
            }
            28 -> PkWebView.a(target as PkWebView)
            else -> BannerViewPager.a(target as BannerViewPager<*>)
        }
    }
}
