/*
 * Picks one of several unrelated two-argument callbacks by caseId, each bound to the target given
 * at construction. Cases 0–11 cast target to a particular screen, dialog or manager and do one of
 * three things: register a row type and handlers on a BindingAdapter, load a URL into a web view,
 * or react to a failed request. Cases 12 and 13 search a CharSequence from a start index and
 * return (index, match length) or null. Any other caseId runs checkContext, a per-element step
 * comparing an emission's coroutine context with a SafeCollector's collect context.
 */
package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.db.entity.DownloadTask
import app.download.DownloadedFragment
import app.dto.DS as ApiResponse2
import app.dto.FilterItem
import app.dto.PurchaseItem
import app.model2.ChestData
import app.request.RequestManager
import app.settings.SettingsStore
import com.drake.brv.BindingAdapter
import com.drake.net.scope.AndroidScope
import com.drake.statelayout.StateLayout
import com.facebook.appevents.k_2
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.dialog.SubsDialog
import com.norletor.video.shorts.dialog.TreasureDialog
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import app.policy.TimeoutPolicy

class MultiCaseFunction(
    val target: Any?,
    val caseId: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        // Every branch casts target, first and second with a plain as, so values of the wrong type
        // for the chosen caseId throw ClassCastException rather than yield null.
        when (caseId) {
            0 -> {
                val fragment = target as CollectActivity
                val adapter = first as BindingAdapter
                second as RecyclerView
                adapter.addType<ApiResponse2.Data.Video>(R.layout.item_discover)
                adapter.l = BindAction(0)
                adapter.g(R.id.rootLayout, ActionHandler(0, fragment, adapter))
                return Unit
            }
            1 -> {
                val activity = target as WebActivity
                first as View
                val url = activity.openUrl
                // A null openUrl leaves the web view unloaded, and the state layout is passed to
                // StateLayout.h instead.
                if (url != null) {
                    activity.binding.webView.loadUrl(url)
                } else {
                    StateLayout.h(activity.binding.stateLayout)
                }
                return Unit
            }
            // Same flow as case 1, using WebTaskActivity's own openUrl and bindings.
            2 -> {
                val activity = target as WebTaskActivity
                first as View
                val url = activity.openUrl
                if (url != null) {
                    activity.binding.webView.loadUrl(url)
                } else {
                    StateLayout.h(activity.binding.stateLayout)
                }
                return Unit
            }
            3 -> {
                val page = target as SubscriptionActivity
                val adapter = first as BindingAdapter
                second as RecyclerView
                // PurchaseItem rows use item_sku; case 9 repeats this setup for SubsDialog, with
                // select id 2 and click id 4 instead of 0.
                adapter.addType<PurchaseItem>(R.layout.item_sku)
                adapter.k()
                adapter.n = BindingSelectAction(0, page, adapter)
                adapter.h(intArrayOf(R.id.item), BindingClickHandler(adapter, 0))
                return Unit
            }
            4 -> {
                target as DramaFragment
                first as StateLayout
                return Unit
            }
            5 -> {
                val fragment = target as TabsFragment
                val adapter = first as BindingAdapter
                second as RecyclerView
                adapter.addType<FilterItem>(R.layout.item_home_top_tab)
                adapter.k()
                adapter.n = BindingToggleAction(adapter, 0)
                adapter.g(R.id.item, ActionHandler(adapter, fragment, 2))
                return Unit
            }
            6 -> {
                val page = target as WithdrawActivity2
                first as AndroidScope
                second as Throwable
                (page.popupView as BasePopupView).b()
                k_2.l(6, page.getString(R.string.srl_footer_failed))
                return Unit
            }
            7 -> {
                val fragment = target as TurnTableFragment
                first as View
                val webView = fragment.binding.webView
                // When spinConfig has no value, both the URL and the logged platform fall back to
                // built-in defaults, so the event records "Default".
                val url = fragment.spinConfig.value?.url
                    ?: "https://s.gamifyspace.com/v1/spin/tml?pid=YOUR_PID&appk=YOUR_APP_KEY&did={gaid}"
                // Each "{gaid}" in the URL is replaced with SettingsStore.gaid; a URL without it
                // loads unchanged.
                webView.loadUrl(url.replace("{gaid}", SettingsStore.gaid))
                val name = fragment.spinConfig.value?.platform ?: "Default"
                AnalyticsHelper.logStringEvent("Spin_Video_Load", name)
                return Unit
            }
            8 -> {
                val manager = target as RequestManager
                val scope = first as AndroidScope
                second as Throwable
                // handleFailure receives only the manager and the scope, not the throwable.
                RequestManager.handleFailure(manager, scope)
                return Unit
            }
            9 -> {
                val dialog = target as SubsDialog
                val adapter = first as BindingAdapter
                second as RecyclerView
                adapter.addType<PurchaseItem>(R.layout.item_sku)
                adapter.k()
                adapter.n = BindingSelectAction(2, dialog, adapter)
                adapter.h(intArrayOf(R.id.item), BindingClickHandler(adapter, 4))
                return Unit
            }
            10 -> {
                val dialog = target as TreasureDialog
                val adapter = first as BindingAdapter
                second as RecyclerView
                // ChestData rows use item_treasure_chests, with R.id.btn registered to a handler
                // built from the adapter, the dialog and 5.
                adapter.addType<ChestData>(R.layout.item_treasure_chests)
                adapter.l = AdapterBindAction(adapter, 16)
                adapter.g(R.id.btn, ActionHandler(adapter, dialog, 5))
                return Unit
            }
            11 -> {
                val fragment = target as DownloadedFragment
                val adapter = first as BindingAdapter
                second as RecyclerView
                adapter.addType<DownloadTask>(R.layout.item_downloaded)
                // R.id.item and R.id.btnAction share one ActionHandler built with 6, the fragment
                // and the adapter.
                adapter.h(intArrayOf(R.id.item, R.id.btnAction), ActionHandler(6, fragment, adapter))
                adapter.z = TimeoutPolicy(17)
                return Unit
            }
            12 -> {
                val chars = target as CharArray
                val sequence = first as CharSequence
                val startIndex = second as Int
                // The search is case-sensitive, and each hit is one character, so the length is
                // always 1. For example, chars ['a','b'], text "xxbx" and start 1 give index 2 and
                // return (2, 1).
                val index = sequence.indexOfAny(chars, startIndex, false)
                return if (index >= 0) Pair(index, 1) else null
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val strings = target as List<String>
                val sequence = first as CharSequence
                val startIndex = second as Int
                val match: Pair<Int, String>? = if (strings.size == 1) {
                    val single = strings.single()
                    val index = sequence.indexOf(single, startIndex)
                    if (index >= 0) Pair(index, single) else null
                } else {
                    // Negative startIndex is clamped to 0. The range includes sequence.length, so
                    // an empty candidate can still match when startIndex equals the length. A
                    // startIndex past the length gives an empty range and a null result.
                    val indices = startIndex.coerceAtLeast(0)..sequence.length
                    var found: Pair<Int, String>? = null
                    if (sequence is String) {
                        for (index in indices) {
                            // At each position the first candidate in list order wins, not the
                            // longest. For example, ["ab","abc"] over "xabc" from 0 matches "ab"
                            // at 1, giving (1, 2).
                            val matching = strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                            if (matching != null) {
                                found = Pair(index, matching)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val matching = strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                            if (matching != null) {
                                found = Pair(index, matching)
                                break
                            }
                        }
                    }
                    found
                }
                // The matched string is reduced to its length, so both search cases return the
                // same (index, length) shape.
                return match?.let { Pair(it.first, it.second.length) }
            }
            else -> return checkContext(first, second)
        }
    }

    // SafeCollector, ScopeCoroutine and JobSupport.parentHandle are kotlinx.coroutines internals
    // that this branch (the flow context check R8 merged here) reads as the library itself does.
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    private fun checkContext(first: Any?, second: Any?): Any? {
            // This is a fold step over the emission context: first is the running count and second
            // the next element. An element identical to the collector's element of the same key
            // adds one, and a mismatch sets the count to Int.MIN_VALUE.
            run {
                val collector = target as kotlinx.coroutines.flow.internal.SafeCollector<*>
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                // This is null when the collector's context lacks the key, and for a non-Job
                // element that counts as a mismatch.
                val collectElement = collector.collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    // Walk up through scope coroutines to the job that actually emits
                    var job: Job? = element as Job
                    var emissionParentJob: Job? = null
                    while (job != null) {
                        // The walk stops at the collector's job or at the first non-ScopeCoroutine
                        // job; running out of parents leaves emissionParentJob null.
                        if (job === collectJob || job !is kotlinx.coroutines.internal.ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        job = job.parentHandle?.parent
                    }
                    // For example, if the collector has no Job but the emission runs in a plain
                    // job, the walk stops at that job, which is not null, so this throws.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParentJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A Job adds to the count only when the collector's context also holds one,
                    // like any other key both contexts share.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE stays negative after any realistic number of later increments,
                    // so one mismatch keeps the total below a real count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
    }
}
