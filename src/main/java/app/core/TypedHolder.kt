/*
 * Routes several unrelated callback interfaces through one object: the integer kind picks the
 * behavior, and target holds the object acted on. The ad callbacks switch on kind and cast target
 * to the owning screen, dialog or lambda. They then update shared stores such as AppWallet,
 * SignInState, ChestRepository and NewbieRewardStore, refresh list views or show popups. Activity
 * lifecycle calls go to the target AudienceNetworkActivity through reflection in superCall, draw
 * delegates to a drawer built by initDrawer, and the referrer and billing setup callbacks finish
 * work on the client or BillingManager held in target. For kinds 5, 25 and 26, onAdEarn only
 * records that the reward was earned and onAdClose applies it, so earn must come before close for
 * the reward to land.
 */
package app.core

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import app.net.AppContext
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Canvas
import android.os.Bundle
import android.os.RemoteException
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.crash.CrashShield
import app.debug.debugPrint
import app.drawer.BaseDrawer
import app.drawer.DefaultDrawer
import app.drawer.IDrawer
import app.drawer.ShapeDrawer
import app.model2.DailyData
import app.model2.DailyStats
import app.settings.AppWallet
import app.settings.ChestRepository
import app.settings.NewbieRewardStore
import app.settings.SignInState
import app.settings.TaskProgressStore
import app.reflect.MiscUtils.daysBetween
import app.ui.DialogFactory
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.ads.AudienceNetworkActivity
import com.facebook.ads.internal.api.AudienceNetworkActivityApi
import com.facebook.appevents.cloudbridge.e_2
import com.facebook.internal.InstallReferrerUtil
import com.facebook.login.d0_2
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory
import com.google.android.datatransport.runtime.jakarta.inject.Provider
import com.google.android.datatransport.runtime.time.UptimeClock
import com.google.android.datatransport.runtime.time.WallTimeClock
import com.iab.omid.library.applovin.adsession.DeviceCategory
import com.iab.omid.library.applovin.adsession.OutputDeviceStatus
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.dialog.PlaylistPlayAction
import com.norletor.video.shorts.dialog.SignIntervalDialog
import com.norletor.video.shorts.dialog.SignSuccessDialog
import com.norletor.video.shorts.dialog.TaskUncompletedDialog
import com.norletor.video.shorts.dialog.TreasureDialog
import com.norletor.video.shorts.dialog.WeeklyFeaturedDialog
import com.norletor.video.shorts.google.ad.AdEventListener
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import com.norletor.video.shorts.manager.billing.BillingManager
import com.zhpan.indicator.option.IndicatorOptions
import java.io.FileDescriptor
import java.io.PrintWriter
import java.lang.reflect.Field
import java.util.Collections
import java.util.HashMap
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback holder; [kind] selects how [target] is interpreted.
 */
class TypedHolder : AdEventListener, IDrawer,
    Provider<Any?>, AudienceNetworkActivityApi,
    InstallReferrerStateListener,
    d0_2,
    BillingClientStateListener
{
    // Fixed at construction; every callback's when branches on it to decide which type target is
    // cast to, so a kind paired with the wrong target type fails with a ClassCastException when
    // the callback fires.
    val kind: Int
    // The object the callbacks act on. Most branches apply !! after the cast, so a null target
    // throws NullPointerException when such a branch runs.
    var target: Any? = null

    // Kind 21 leaves target null, so target must be assigned before any callback branch that
    // dereferences it; for kind 21 that includes the else branches of onAdClose, onAdShow,
    // onAdShowFail and onCantShow.
    constructor() {
        kind = 21
    }

    // General constructor: the caller pairs a kind with the object its branches expect, for
    // example 26 with a TreasureDialog or 7 with a no-argument lambda.
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        target = value
    }

    // Kind 13 keeps a read-only snapshot of the map in accumulatorMap.b; the HashMap copy means
    // later changes to the source map do not show here. get() hands this map out through its else
    // branch.
    constructor(accumulatorMap: com.bumptech.glide.f_2) {
        kind = 13
        target = Collections.unmodifiableMap(
            HashMap(
                accumulatorMap.b,
            )
        )
    }

    // Kind 9 builds the drawer immediately, so draw can be called right after construction.
    constructor(indicatorOptions: IndicatorOptions) {
        kind = 9
        this.initDrawer(indicatorOptions)
    }

    // Kind 15 keeps only the client, which onInstallReferrerSetupFinished later reads from and
    // disconnects.
    constructor(client: InstallReferrerClient, appContext: InstallReferrerUtil.Callback?) {
        kind = 15
        target = client
    }

    // Kind 19 makes the Field accessible once here, so later reflective access through the Field
    // returned by get() does not need to repeat it.
    constructor(field: Field) {
        kind = 19
        target = field
        field.isAccessible = true
    }

    // The owner is Activity rather than AudienceNetworkActivity, so superCall invokes the method
    // reflectively on the target activity instance instead of going through a static bridge.
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        superCall(Activity::class.java, "onActivityResult", arrayOf(Int::class.java, Int::class.java, Intent::class.java), requestCode, resultCode, data)
    }

    // Returns target as an Activity, or null when target is null.
    override fun b(): Activity? {
        return casting()
    }

    // Kind 12 expects target to be another TypedHolder whose own target is a Context, and builds a
    // fresh CreationContextFactory from that context with wall and uptime clocks on every call;
    // every other kind returns target unchanged.
    override fun get(): Any? {
        return when(kind){
            12 -> {
                return CreationContextFactory_Factory.newInstance(
                    ( casting<TypedHolder>()!!.casting<Context>()!! ),
                    WallTimeClock(),
                    UptimeClock())
            }
            else ->{
                casting<Any>()
            }
        }
    }

    // Calls the target activity directly, without reflection.
    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        casting<Activity>()!!.startActivityForResult(intent, requestCode)
    }

    // Each lifecycle method maps to its own bridge name; access$001 takes the activity and the
    // Bundle.
    override fun onCreate(bundle: Bundle?) {
        superCall(AudienceNetworkActivity::class.java, "access\$001", arrayOf(Bundle::class.java), bundle)
    }

    // Replaces whatever target held with a drawer chosen by indicatorStyle, so calling it on a
    // holder of another kind loses that holder's object.
    fun initDrawer(indicatorOptions: IndicatorOptions) {
        // Style 2 gives ShapeDrawer with 0, style 4 gives ShapeDrawer with 1, and any other style
        // falls back to DefaultDrawer.
        target = when (indicatorOptions.indicatorStyle) {
            2 -> ShapeDrawer(
                indicatorOptions,
                0
            )

            4 -> ShapeDrawer(indicatorOptions, 1)
            else -> DefaultDrawer(indicatorOptions)
        }
    }

    override fun onStart() {
        superCall(AudienceNetworkActivity::class.java, "access\$101", arrayOf())
    }

    // The bridge's return value is cast to Boolean, so a null or non-Boolean result throws here.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return superCall(AudienceNetworkActivity::class.java, "access\$1001", arrayOf(MotionEvent::class.java),
            event
        ) as Boolean
    }

    override fun onBackPressed() {
        superCall(AudienceNetworkActivity::class.java, "access\$801", arrayOf())
    }

    override fun onPause() {
        superCall(AudienceNetworkActivity::class.java, "access\$201", arrayOf())
    }

    // Runs when an ad is dismissed. Kinds 1, 2, 3 and 6 ignore it, and any kind not listed falls
    // to the WeeklyFeaturedDialog branch.
    override fun onAdClose() {
        when (kind) {
            // Kinds 7 and 0 run their stored lambda on close, so the follow-up happens whether or
            // not a reward was earned.
            7 -> {
                this.casting<() -> Any?>()!!.invoke()
                return
            }

            6 -> {
                return
            }
            // Applies withdraw progress only if onAdEarn for kind 5 set pending before this close.
            5 -> {
                val holder = this.casting<WithdrawActivity>()!!
                val wallet2 = AppWallet
                if (holder.pending) {
                    wallet2.withdrawAdCount = wallet2.withdrawAdCount + 1
                    // Progress step shrinks as the ad count grows. From 0, ads 1 to 3 add 10 each
                    // (30), ads 4 to 6 add 5 each (45), ads 7 to 50 add 1 each (89) and ads 51 to
                    // 71 add 0.5 each (99.5). From the 72nd ad on nothing is added and the confirm
                    // popup is shown instead.
                    if (wallet2.withdrawAdCount in 1..3){
                            wallet2.withdrawProgress = wallet2.withdrawProgress + 10
                    }else if (wallet2.withdrawAdCount in 4..6){
                            wallet2.withdrawProgress = wallet2.withdrawProgress + 5
                    } else if (wallet2.withdrawAdCount in 7..50){
                            wallet2.withdrawProgress = wallet2.withdrawProgress + 1
                    } else if (wallet2.withdrawAdCount in 51..71){
                            wallet2.withdrawProgress = wallet2.withdrawProgress + 0.5f
                    } else {
                            (holder.confirmPopup as BasePopupView).p()
                    }
                    wallet2.withdrawAdCount.debugPrint()
                    // Pushes the stored progress to the bar, then builds the text from the bar's
                    // own value so the two match.
                    holder.binding!!.progressInclude.progressBar.progress = wallet2.withdrawProgress
                    holder.binding!!.progressInclude.progressBar.progressText = holder.formatProgress(holder.binding!!.progressInclude.progressBar.progress)
                }
                // Cleared on every close, so a later close without an earned reward adds nothing.
                holder.pending = false
                return
            }
            3 -> return
            2 -> return
            1 -> {
                return
            }
            0 -> {
                this.casting<() -> Any?>()!!.invoke()
                return
            }
            26 -> {
                // Claim the new chest once the ad has finished
                val chestDialog = this.casting<TreasureDialog>()!!
                // adLoaded is set true only by onAdEarn for kind 26, so closing the ad early skips
                // the chest update.
                if (chestDialog.adLoaded == true) {
                    val repo = ChestRepository
                    val chests = repo.chestsData.chestInfoList

                    // Find the index of the first available chest before opening the new one
                    var chestToChangeIndex = -1
                    for ((index, chest) in chests.withIndex()) {
                        if (chest.chestsState == 1) {
                            chestToChangeIndex = index
                            break
                        }
                    }

                    // The index is taken before opening because opening changes the chest states
                    // the loop reads.
                    repo.openCurrentChest()

                    val rvChests =
                        chestDialog.findViewById<RecyclerView>(
                            R.id.rvChests
                        )
                    // Refreshes two rows starting at the chest found above, covering that chest
                    // and the one after it.
                    e_2.j(rvChests).notifyItemRangeChanged(chestToChangeIndex, 2)

                    // Ask listeners to refresh their timers
                    com.drake.channel.d_2.a("tag_update_timer")
                }
                // Refresh the ad button for the current chest state
                chestDialog.setBtAdStyle(
                    ChestRepository.hasCurrentChest()
                )
                // Reset the flag so the next new chest can be claimed
                chestDialog.adLoaded = false
                return
            }
            // Grants 200 coins on close only when onAdEarn for kind 25 marked the reward as
            // earned.
            25 -> {
                val taskUncompletedDialog = this.casting<TaskUncompletedDialog>()!!
                if (taskUncompletedDialog.adLoaded == true) {
                    DialogFactory.createGetCoinsDialog(
                        taskUncompletedDialog.context,
                        200,
                        null
                    ).p()
                    // The live coin value becomes the balance read from AppWallet plus 200, for
                    // example 1000 becomes 1200.
                    AppWallet.coinLive.value = (CoinBalance.read(AppWallet) as Number).toInt() + 200
                }
                // Reset whether or not a reward was granted, so each ad grants at most once.
                taskUncompletedDialog.adLoaded = false
                return
            }
            24 -> return
            // Kind 23 dismisses the sign dialog on close; a sign reward is granted in onAdEarn,
            // not here.
            23 -> {
                this.casting<SignIntervalDialog>()!!.dismissAndReturn()
                return
            }
            22 -> {
                this.casting<PlaylistPlayAction>()!!.invoke()
                return
            }
            else -> {
                // Any kind not listed above, such as 4 or 8, expects a WeeklyFeaturedDialog here.
                this.casting<WeeklyFeaturedDialog>()!!.moveToBackground()
                return
            }
        }
    }

    override fun onDestroy() {
        superCall(AudienceNetworkActivity::class.java, "access\$701", arrayOf())
    }

    override fun onResume() {
        superCall(AudienceNetworkActivity::class.java, "access\$301", arrayOf())
    }

    // Runs when the user earns the ad reward. Unlike the other ad callbacks, kinds not listed
    // simply return here.
    override fun onAdEarn() {
        when (kind) {
            10 -> return
            9 -> return
            8 -> return
            7 -> return
            // Kind 6 runs its lambda only on earn, while kind 7 runs its lambda on close instead.
            6 -> {
                this.casting<() -> Any?>()!!.invoke()
                return
            }
            // Only marks the reward; onAdClose for kind 5 turns it into progress and clears it.
            5 -> {
                this.casting<WithdrawActivity>()!!.pending = true
                return
            }
            4 -> return
            // Adds ad earnings to the selected day's progress in the persisted product data for
            // the daily withdraw screen.
            3 -> {
                val holder = this.casting<WithdrawDailyActivity>()!!
                val position = holder.adapter.selectedPosition
                val stats = holder.currentList[position] as DailyStats
                // A finished day neither counts the ad nor gains progress.
                if (!stats.isFinish) {
                    NewbieRewardStore.withAdWatchCount = NewbieRewardStore.withAdWatchCount + 1
                    // Type 0 updates the coins list and type 1 the papers list; any other type
                    // changes no product data, although the watch count has already gone up and
                    // the UI refresh still runs.
                    when(holder.type){
                        0 -> {
                            val product2 = AppWallet.productsData2
                            val coins = product2.coins
                            // first throws NoSuchElementException when no entry's amount equals
                            // holder.amount as an Int.
                            val h = coins.first{ it.amount == holder.amount.toInt()}
                            val index2 = coins.indexOf(h)
                            // The same position indexes both currentList and h.data, so the two
                            // lists must line up row for row.
                            val item = h.data[position] as DailyStats
                            // New progress is the stored progress plus calcWtpmEarning of the
                            // row's base, passed through d_2.c before it is stored.
                            item.progress = com.bumptech.glide.d_2.c(NewbieRewardStore.calcWtpmEarning((holder.currentList[position] as DailyStats).base) + item.progress)
                            (h.data as MutableList<Any>)[position] = item
                            coins[index2] = h
                            // Reassigning productsData2 with a copy runs its setter, which
                            // changing the lists in place would not.
                            AppWallet.productsData2 = product2.copy(coins = coins)
                        }
                        1 -> {
                            val product2 = AppWallet.productsData2
                            val papers = product2.papers
                            val h = papers.first{ it.amount == holder.amount.toInt()}
                            val index2 = papers.indexOf(h)
                            val item = h.data[position] as DailyStats
                            item.progress = com.bumptech.glide.d_2.c(NewbieRewardStore.calcWtpmEarning((holder.currentList[position] as DailyStats).base) + item.progress)
                            (h.data as MutableList<Any>)[position] = item
                            papers[index2] = h
                            AppWallet.productsData2 = product2.copy(papers = papers)
                        }
                    }
                    // Runs after the write so the UI reads the updated item.
                    holder.updateProgressUi(position)
                }
                return
            }

            // Signs the current day from the wallet screen and tracks the newbie sign streak.
            2 -> {
                val holder = this.casting<WalletFragment>()!!
                val signInStateTool = SignInState
                val signedDay = signInStateTool.signedDay
                val wallet2 = AppWallet
                val dataList = e_2.k(holder.binding!!.recordList)!!
                // signedDay indexes the sign list directly and must be less than its size.
                val itemToUpdate = dataList[signedDay] as DailyData
                // Only today's unsigned row can be signed; setting isSign below makes a repeated
                // earn for the same day do nothing.
                if (itemToUpdate.isCurrDay && !itemToUpdate.isSign) {
                    if (!NewbieRewardStore.newbieSignTask) {
                        // A zero check-in time means no streak has started, so today becomes its
                        // start.
                        if (NewbieRewardStore.newbieCheckinTime == 0L) {
                            NewbieRewardStore.newbieCheckinTime = signInStateTool.currDayTime
                        }
                        // When daysBetween gives 1 for today against the last sign, the streak
                        // continues, and it completes when today is 2 from the streak start. If
                        // daysBetween counts whole days, signing on days D, D+1 and D+2 sets
                        // newbieSignTask on D+2. Any other gap restarts the streak at today.
                        if(daysBetween(signInStateTool.currDayTime,signInStateTool.lastSignedStamp) == 1){
                            if(daysBetween(signInStateTool.currDayTime,NewbieRewardStore.newbieCheckinTime) == 2){
                                NewbieRewardStore.newbieSignTask = true
                            }
                        } else {
                            NewbieRewardStore.newbieCheckinTime = signInStateTool.currDayTime
                        }
                    }
                    AnalyticsHelper.logStringEvent("Sign_Event","Day_"+itemToUpdate.day)
                    // Adds the row's reward to the current balance.
                    wallet2.coinLive.value = (CoinBalance.read(wallet2) as Number).toInt() + itemToUpdate.rewardCoin
                    itemToUpdate.isSign = true
                    // Advancing signedDay points the next sign at the following row, and
                    // lastSignedStamp feeds the streak check next time.
                    signInStateTool.signedDay = signedDay + 1
                    signInStateTool.lastSignedStamp = signInStateTool.currDayTime
                    SignInState.getSignInLive.value = false
                    val rvSign = holder.binding!!.recordList
                    for (item in dataList) {
                        item.toString().debugPrint()
                    }
                    e_2.q(rvSign, dataList)
                    // The success dialog shows the same reward amount that was just added.
                    DialogFactory.createSignSuccessDialog(holder.parentActivity, itemToUpdate.rewardCoin).p()
                }
                return
            }

            1 -> {
                this.casting<DiscoverPlayTask2>()!!.invoke()
                return
            }

            0 -> {
                return
            }
            22 -> return
            // Only records that the chest ad was watched; onAdClose does the claim.
            26 -> {
                val chestDialog = this.casting<TreasureDialog>()!!
                // Set the flag to indicate the ad for the new chest has been watched
                chestDialog.adLoaded = true
                return
            }

            // Only records the reward; onAdClose grants the 200 coins and clears the flag.
            25 -> {
                this.casting<TaskUncompletedDialog>()!!.adLoaded = true
                return
            }
            // Kind 24 grants 500 coins as soon as the reward is earned, with no flag or close
            // step, and bumps the task counters.
            24 -> {
                val signSuccessDialog = this.casting<SignSuccessDialog>()!!
                DialogFactory.createGetCoinsDialog(signSuccessDialog.context, 500, null).p()
                AppWallet.coinLive.value = (CoinBalance.read(AppWallet) as Number).toInt() + 500
                TaskProgressStore.incrementCounters()
                return
            }
            // Same sign flow as kind 2, but it reads rows from the dialog's rvSign and does no
            // newbie streak tracking.
            23 -> {
                val signIntervalDialog = this.casting<SignIntervalDialog>()!!
                val signedDay = SignInState.signedDay
                val dataList = e_2.k(signIntervalDialog.binding.rvSign)!!
                val itemToUpdate = dataList[signedDay] as DailyData
                if (itemToUpdate.isCurrDay && !itemToUpdate.isSign) {
                    AnalyticsHelper.logStringEvent("Sign_Event","Day_"+itemToUpdate.day)
                    AppWallet.coinLive.value = (CoinBalance.read(AppWallet) as Number).toInt() + itemToUpdate.rewardCoin
                    itemToUpdate.isSign = true
                    SignInState.signedDay = signedDay + 1
                    SignInState.lastSignedStamp = SignInState.currDayTime
                    SignInState.getSignInLive.value = false
                    val rvSign = signIntervalDialog.binding.rvSign
                    for (item in dataList) {
                        item.toString().debugPrint()
                    }
                    e_2.q(rvSign, dataList)
                    // The dialog's context is cast to Activity, so the dialog must have been
                    // created with an Activity context.
                    DialogFactory.createSignSuccessDialog(signIntervalDialog.context as Activity, itemToUpdate.rewardCoin).p()
                }
                return
            }
            else -> {
                return
            }
        }
    }

    // Only kind 25 and the else branch act on show, both calling b() on their dialog; the else
    // branch also catches unlisted kinds such as 4 or 8.
    override fun onAdShow() {
        when (kind) {
            7 -> return

            6 -> {
                return
            }
            5 -> return
            3 -> return
            2 -> {
                return
            }
            1 -> {
                return
            }

            0 -> {
                return
            }
            26 -> {
                return
            }

            25 -> {
                this.casting<TaskUncompletedDialog>()!!.b()
                return
            }
            24 -> return
            23 -> return
            22 -> return
            else -> {
                this.casting<WeeklyFeaturedDialog>()!!.b()
                return
            }
        }
    }

    // Failure path: lambdas still run so their flow continues, screens show a popup, and the
    // chest, task and sign-success dialogs show their no-ad tip.
    override fun onAdShowFail() {
        when (kind) {
            7 -> {
                this.casting<() -> Any?>()!!.invoke()
                return
            }

            6 -> {
                this.casting<() -> Any?>()!!.invoke()
                return
            }
            // Kinds 5, 3 and 2 show a popup instead of granting anything.
            5 -> {
                (casting<WithdrawActivity>()!!.rewardLoadingPopup as BasePopupView).p()
                return
            }
            3 -> {
                casting<WithdrawDailyActivity>()!!.confirmPopup.p()
                return
            }
            2 -> {
                (casting<WalletFragment>()!!.signPopup as BasePopupView).p()
                return
            }

            1 -> {
                casting<DiscoverPlayTask2>()!!.invoke()
                return
            }

            0 -> {
                casting<() -> Any?>()!!.invoke()
                return
            }
            // Kinds 26, 25 and 24 show a no-ad tip and leave adLoaded unchanged.
            26 -> {
                this.casting<TreasureDialog>()!!.noAdTipDialog.p()
                return
            }
            25 -> {
                this.casting<TaskUncompletedDialog>()!!.noAdTipDialog.p()
                return
            }
            24 -> {
                this.casting<SignSuccessDialog>()!!.noAdTipDialog.p()
                return
            }
            23 -> {
                this.casting<SignIntervalDialog>()!!.dismissAndReturn()
                return
            }
            22 -> {
                this.casting<PlaylistPlayAction>()!!.invoke()
                return
            }
            else -> {
                this.casting<WeeklyFeaturedDialog>()!!.moveToBackground()
                return
            }
        }
    }

    // Uses the same branch table as onAdShowFail, so an ad that cannot show and one that fails to
    // show end up in the same place.
    override fun onCantShow() {
        when (kind) {
            7 -> {
                casting<() -> Any?>()!!.invoke()
                return
            }

            6 -> {
                casting<() -> Any?>()!!.invoke()
                return
            }
            5 -> {
                (casting<WithdrawActivity>()!!.rewardLoadingPopup as BasePopupView).p()
                return
            }
            3 -> {
                casting<WithdrawDailyActivity>()!!.confirmPopup.p()
                return
            }

            2 -> {
                (casting<WalletFragment>()!!.signPopup as BasePopupView).p()
                return
            }

            1 -> {
                casting<DiscoverPlayTask2>()!!.invoke()
                return
            }

            0 -> {
                casting<() -> Any?>()!!.invoke()
                return
            }
            26 -> {
                this.casting<TreasureDialog>()!!.noAdTipDialog.p()
                return
            }
            25 -> {
                this.casting<TaskUncompletedDialog>()!!.noAdTipDialog.p()
                return
            }
            24 -> {
                this.casting<SignSuccessDialog>()!!.noAdTipDialog.p()
                return
            }
            23 -> {
                casting<SignIntervalDialog>()!!.dismissAndReturn()
                return
            }
            22 -> {
                casting<PlaylistPlayAction>()!!.invoke()
                return
            }
            else -> {
                casting<WeeklyFeaturedDialog>()!!.moveToBackground()
                return
            }
        }
    }

    // Expects target to hold the drawer set by initDrawer; a null target throws with a
    // lateinit-style message instead of drawing nothing.
    override fun draw(canvas: Canvas?) {
        val drawer = target as BaseDrawer?
        if (drawer == null) {
            throw UninitializedPropertyAccessException("lateinit property mIDrawer has not been initialized")
        }
        drawer.draw(canvas)
    }

    // Builds the view-state JSON from the fixed object returned by c.a(0, 0, 0, 0) and adds only
    // the noOutputDevice flag.
    fun getViewState(view: View?): JSONObject {
        var noOutputDevice = false
        val state = com.iab.omid.library.applovin.utils.c.a(0, 0, 0, 0)
        // A null UiModeManager counts as OTHER.
        val uiModeManager = AppContext.context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        val category = if (uiModeManager != null) {
            // Mode type 1 is a normal handset and 4 a television, following Configuration's UI
            // mode constants.
            when (uiModeManager.currentModeType) {
                1 -> DeviceCategory.MOBILE
                4 -> DeviceCategory.CTV
                else -> DeviceCategory.OTHER
            }
        } else {
            DeviceCategory.OTHER
        }
        // The output device status is only tracked on connected TVs
        val status = if (category != DeviceCategory.CTV) OutputDeviceStatus.UNKNOWN else com.iab.omid.library.applovin.utils.e.a()
        // The flag is true only on a CTV device whose output status is NOT_DETECTED; everywhere
        // else it stays false.
        when (status) {
            OutputDeviceStatus.NOT_DETECTED -> noOutputDevice = true
            else -> {}
        }
        // A JSONException is swallowed, so the object is returned without the key.
        try {
            state.put("noOutputDevice", noOutputDevice)
        } catch (e: JSONException) {
        }
        return state
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        superCall(AudienceNetworkActivity::class.java, "access\$901", arrayOf(Configuration::class.java), configuration)
    }

    override fun onStop() {
        superCall(AudienceNetworkActivity::class.java, "access\$401", arrayOf())
    }

    // Records the install referrer in the SDK's app-event preferences and then disconnects the
    // client held in target.
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val referrerClient = casting<InstallReferrerClient>()!!
        // When CrashShield ignores this object, nothing runs, not even endConnection.
        if (!CrashShield.isIgnored(this)) {
            try {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        val referrerDetails: ReferrerDetails
                        try {
                            // A RemoteException ends the connection and returns, skipping the
                            // updated flag.
                            referrerDetails = referrerClient.installReferrer
                        } catch (e: RemoteException) {
                            try {
                                referrerClient.endConnection()
                            } catch (e2: Exception) {
                            }
                            return
                        }
                        val referrerUrl = referrerDetails.installReferrer
                        if (referrerUrl != null) {
                            // Matching is case-sensitive, so "utm_source=facebook" is stored but
                            // "utm_source=Facebook" is not.
                            if (referrerUrl.contains("fb", false) || referrerUrl.contains("facebook", false)) {
                                com.facebook.c0_2.a().getSharedPreferences(
                                    "com.facebook.sdk.appEventPreferences",
                                    0,
                                ).edit()
                                    .putString("install_referrer", referrerUrl)
                                    .apply()
                            }
                        }

                        // Marked as updated after a successful read whether or not the referrer
                        // matched.
                        val editor = com.facebook.c0_2.a().getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences",
                            0,
                        ).edit()
                        editor.putBoolean("is_referrer_updated", true).apply()
                    }

                    // An unsupported feature also writes the updated flag; other response codes
                    // write nothing but still end the connection below.
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        val editor2 = com.facebook.c0_2.a().getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences",
                            0,
                        ).edit()
                        editor2.putBoolean("is_referrer_updated", true).apply()
                    }
                }

                // Disconnect failures are ignored so they do not reach the crash report below.
                try {
                    referrerClient.endConnection()
                } catch (e: Exception) {
                }
            } catch (t: Throwable) {
                // Any other Throwable is reported through CrashShield instead of propagating.
                CrashShield.reportCrash(this, t)
            }
        }
    }

    // Disconnection is not handled and no reconnect is attempted.
    override fun onInstallReferrerServiceDisconnected() {
    }

    // reason is not passed on; the bridge takes only the activity.
    override fun finish(reason: Int) {
        superCall(AudienceNetworkActivity::class.java, "access\$601", arrayOf())
    }

    // The bridge receives the activity and the Bundle to save.
    override fun onSaveInstanceState(bundle: Bundle?) {
        superCall(AudienceNetworkActivity::class.java, "access\$501", arrayOf(Bundle::class.java), bundle)
    }

    // Forwarded straight to the target activity's dump without reflection.
    fun dump(prefix: String?, fd: FileDescriptor?, writer: PrintWriter?, args: Array<out String?>?) {
        casting<AudienceNetworkActivity>()!!.dump(prefix, fd, writer, args)
    }

    // Only an OK setup result goes on to the subscription check; any other code returns without
    // retrying.
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when(billingResult.responseCode){
            BillingClient.BillingResponseCode.OK -> {
            }
            else -> {
                return
            }
        }
        // The check runs as a coroutine in the BillingManager's own scope, so this callback
        // returns before it finishes.
        casting<BillingManager>()!!.run {
            scope.launch { checkSubscriptionPurchase(null) }
        }
    }

    // Disconnection is not handled here.
    override fun onBillingServiceDisconnected() {
    }

    // The real activity's package-private bridges (access$NNN) run its Activity super methods
    // without its own overrides; Kotlin cannot call them directly, so they are reached here.
    private fun superCall(owner: Class<*>, name: String, types: Array<Class<*>>, vararg args: Any?): Any? {
        // A null target passes null as the activity to the reflected method.
        val activity = casting<AudienceNetworkActivity>()
        return if (owner == AudienceNetworkActivity::class.java) {
            // The bridges are static and take the activity as their first parameter, so the owner
            // class is put before the argument types and invoke gets null as its receiver. For
            // example, onCreate resolves access$001(AudienceNetworkActivity, Bundle) and calls it
            // with the activity and the bundle.
            owner.getDeclaredMethod(name, owner, *types).apply { isAccessible = true }.invoke(null, activity, *args)
        } else {
            // Other owners are invoked as instance methods on the activity itself.
            owner.getDeclaredMethod(name, *types).apply { isAccessible = true }.invoke(activity, *args)
        }
    }

    // Reified cast of target: a null target gives null, and a target of the wrong type throws
    // ClassCastException.
    private inline fun <reified T> casting(): T? = target as T?
}
