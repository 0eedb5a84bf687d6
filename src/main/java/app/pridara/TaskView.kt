/*
 * Shows one reward task as a row whose progress text and action button follow counters kept in
 * TaskProgressStore, chosen by the view's tag, which setData copies from the bound TaskData.
 * refreshState picks the branch for that tag, writes count/total and sets the button status.
 * onClick reads the same counters: once the total is reached it plays the claim ad, and below the
 * total it sends the user toward finishing the task. For the see-ad task, the companion's
 * grantTimedReward adds one view, credits 500 coins and locks the button for a 20-second
 * countdown; when the countdown finishes it clears rewardPending and calls refreshState again.
 * setData must run before showRewardAd or refreshStatusLine, because both read the lateinit
 * taskInfo.
 */
package app.pridara

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.core.CoinBalance
import app.core.WebTaskActivity
import com.drake.interval.Interval
import com.lxj.xpopup.core.BasePopupView
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.LayoutTaskBinding
import com.norletor.video.shorts.dialog.NoAdTipPopup
import com.norletor.video.shorts.dialog.TaskUncompletedDialog
import com.norletor.video.shorts.google.ad.AdManager
import app.ui.DialogFactory
import app.model2.TaskData
import popup.Builder
import store.CoinRepository
import app.settings.AppWallet
import app.settings.TaskProgressStore
import app.settings.UserPrefs
import app.reflect.dpToPx
import app.image.updateStatusButton
import java.util.concurrent.TimeUnit

/**
 * Acts as its own click listener. The binding routes clicks here through setClickListener, and
 * onClick handles only those whose view is the action button.
 */
class TaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    /**
     * Built on first use and then reused, so every no-ad case shows the same popup instance.
     */
    private val noAdTipDialog: Lazy<BasePopupView> = lazy { NoAdTipPopup(context) }

    /**
     * Null when the view sits in a context that isn't a LifecycleOwner, and the countdown timer is
     * then not tied to any lifecycle.
     */
    private val lifecycleOwner: LifecycleOwner?
        get() = context as? LifecycleOwner

    private val binding: LayoutTaskBinding
    /**
     * Set by setData. Reading it earlier throws, which is why refresh checks isInitialized first.
     */
    lateinit var taskInfo: TaskData
    var clicked = false
    /**
     * True while the see-ad cooldown runs. During that time refreshState leaves the button as
     * grantTimedReward styled it, and onClick ignores taps on the see-ad task.
     */
    var rewardPending = false

    /**
     * The same view as binding.btnAction; onClick compares the clicked view against it by
     * equality.
     */
    val button: BLTextView by lazy {
        binding.btnAction
    }

    /**
     * One Interval per view, created the first time it is started; later grants restart this same
     * instance.
     */
    private val timer: Lazy<Interval> = lazy { createTimer(this) }

    init {
        // Inflates with attachToRoot true, so the row's views are added directly under this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate<LayoutTaskBinding>(
            LayoutInflater.from(context), R.layout.layout_task, this, true
        )
        // Which views in the layout call back into onClick is decided by the layout's bindings;
        // onClick then filters for the button.
        binding.setClickListener(this)
    }

    /**
     * Plays the claim ad for the bound task with the placement reward_get_ plus the task tag, so a
     * task tagged task_collect uses reward_get_task_collect.
     */
    fun showRewardAd() {
        // A null result from this call shows the no-ad tip popup instead of an ad.
        com.bumptech.glide.d_2.g()?.let { adUnit ->
            AdManager.showRewarded(
                context as Activity,
                adUnit,
                "reward_get_${taskInfo.tag}",
                RewardAdCallback(this, 1)
            )
        } ?: noAdTipDialog.value.show()
    }

    fun refreshState() {
        // Each branch has the same shape: write count/total, then pick status 2 if the earned flag
        // is set, 0 while the count is below the total, and otherwise 1, the state in which
        // onClick plays the claim ad. For example, 3 of a total of 5 shows 3/5 with status 0, and
        // 5 of 5 shows status 1.
        if (tag == "task_see_ad") {
            binding.tvProgress.text = "${TaskProgressStore.instance.seeAdCount2}/${taskInfo.taskTotalCount}"
            val container = binding.ivAdTag
            // During the cooldown no status is applied, so the button keeps its grey locked look
            // and only the progress text changes.
            if (!rewardPending) {
                if (TaskProgressStore.instance.seeAdTaskEarnedCount2) {
                    button.updateStatusButton(
                        status = 2, isSelected = true, ivAdTag = container
                    )
                    return
                } else if (TaskProgressStore.instance.seeAdCount2 < taskInfo.taskTotalCount) {
                    button.updateStatusButton(
                        status = 0, isSelected = true, ivAdTag = container
                    )
                    return
                } else {
                    button.updateStatusButton(
                        status = 1, isSelected = true, ivAdTag = container
                    )
                    // The first completion also counts once toward the new-user task
                    if (!TaskProgressStore.instance.adTaskDoneOnceCount2) {
                        TaskProgressStore.instance.increaseNewUserCount()
                        TaskProgressStore.instance.adTaskDoneOnceCount2 = true
                        // The recursive call finds the flag already set, so it reapplies status 1
                        // and stops without counting again.
                        refreshState()
                    }
                }
            }
        } else if (tag == "task_watch_video") {
            binding.tvProgress.text =
                "${TaskProgressStore.instance.videoCount2}/${taskInfo.taskTotalCount}"
            val container = binding.ivAdTag
            if (TaskProgressStore.instance.videoTaskEarnedCount2) {
                button.updateStatusButton(
                    status = 2, isSelected = false, ivAdTag = container
                )
                return
            } else if (TaskProgressStore.instance.videoCount2 < taskInfo.taskTotalCount) {
                button.updateStatusButton(
                    status = 0, isSelected = false, ivAdTag = container
                )
                return
            } else {
                button.updateStatusButton(
                    status = 1, isSelected = false, ivAdTag = container
                )
                // The first completion also counts once toward the new-user task
                if (!TaskProgressStore.instance.videoTaskDoneOnceCount2) {
                    TaskProgressStore.instance.increaseNewUserCount()
                    TaskProgressStore.instance.videoTaskDoneOnceCount2 = true
                    refreshState()
                }
            }
        } else if (tag == "task_treasure") {
            binding.tvProgress.text =
                "${TaskProgressStore.instance.treasureCount2}/${taskInfo.taskTotalCount}"
            val container = binding.ivAdTag
            if (TaskProgressStore.instance.treasureTaskEarnedCount2) {
                button.updateStatusButton(
                    status = 2, isSelected = false, ivAdTag = container
                )
                return
            } else if (TaskProgressStore.instance.treasureCount2 < taskInfo.taskTotalCount) {
                button.updateStatusButton(
                    status = 0, isSelected = false, ivAdTag = container
                )
                return
            } else {
                // Reaching the total here gives no new-user credit, unlike the see-ad and video
                // tasks.
                button.updateStatusButton(
                    status = 1, isSelected = false, ivAdTag = container
                )
            }
        } else if (tag == "task_new_user") {
            // Its counter is fed by the first completions of the see-ad and video tasks, through
            // increaseNewUserCount.
            binding.tvProgress.text =
                "${TaskProgressStore.instance.newUserCount2}/${taskInfo.taskTotalCount}"
            val container = binding.ivAdTag
            if (TaskProgressStore.instance.newUserTaskEarnedCount2) {
                button.updateStatusButton(
                    status = 2, isSelected = false, ivAdTag = container
                )
                return
            } else if (TaskProgressStore.instance.newUserCount2 < taskInfo.taskTotalCount) {
                button.updateStatusButton(
                    status = 0, isSelected = false, ivAdTag = container
                )
                return
            } else {
                button.updateStatusButton(
                    status = 1, isSelected = false, ivAdTag = container
                )
            }
        } else if (tag == "task_download") {
            binding.tvProgress.text =
                "${TaskProgressStore.instance.downloadCount2}/${taskInfo.taskTotalCount}"
            val container = binding.ivAdTag
            if (TaskProgressStore.instance.downloadTaskEarnedCount2) {
                button.updateStatusButton(
                    status = 2, isSelected = false, ivAdTag = container
                )
                return
            } else if (TaskProgressStore.instance.downloadCount2 < taskInfo.taskTotalCount) {
                button.updateStatusButton(
                    status = 0, isSelected = false, ivAdTag = container
                )
                return
            } else {
                button.updateStatusButton(
                    status = 1, isSelected = false, ivAdTag = container
                )
            }
        } else if (tag == "task_collect") {
            binding.tvProgress.text =
                "${TaskProgressStore.instance.collectVideoCount2}/${taskInfo.taskTotalCount}"
            val container = binding.ivAdTag
            // This earned value is compared as a number: status 2 needs at least 3, so fewer
            // leaves the button in the progress or claim state.
            if (TaskProgressStore.instance.collectTaskEarnedCount2 >= 3) {
                button.updateStatusButton(
                    status = 2, isSelected = false, ivAdTag = container
                )
                return
            } else if (TaskProgressStore.instance.collectVideoCount2 < taskInfo.taskTotalCount) {
                button.updateStatusButton(
                    status = 0, isSelected = false, ivAdTag = container
                )
                return
            } else {
                // Here and in both news tasks the claim state is applied with isSelected true.
                button.updateStatusButton(
                    status = 1, isSelected = true, ivAdTag = container
                )
            }
        } else if (tag == "task_news_click") {
            binding.tvProgress.text =
                "${TaskProgressStore.instance.newsClickTimesCount2}/${taskInfo.taskTotalCount}"
            val container = binding.ivAdTag
            if (TaskProgressStore.instance.newsClickTimesTaskEarnedCount2) {
                button.updateStatusButton(
                    status = 2, isSelected = false, ivAdTag = container
                )
                return
            } else if (TaskProgressStore.instance.newsClickTimesCount2 < taskInfo.taskTotalCount) {
                // The news tasks use status 3 rather than 0 while in progress; in that state
                // onClick opens the news page.
                button.updateStatusButton(
                    status = 3, isSelected = false, ivAdTag = container
                )
                return
            } else {
                button.updateStatusButton(
                    status = 1, isSelected = true, ivAdTag = container
                )
            }
        } else if (tag == "task_news_read") {
            // Reading progress comes from newsTaskFinishCount2, while its earned state is
            // newsReadTimeTaskEarnedCount2.
            binding.tvProgress.text =
                "${TaskProgressStore.instance.newsTaskFinishCount2}/${taskInfo.taskTotalCount}"
            val container = binding.ivAdTag
            if (TaskProgressStore.instance.newsReadTimeTaskEarnedCount2) {
                button.updateStatusButton(
                    status = 2, isSelected = false, ivAdTag = container
                )
                return
            } else if (TaskProgressStore.instance.newsTaskFinishCount2 < taskInfo.taskTotalCount) {
                button.updateStatusButton(
                    status = 3, isSelected = false, ivAdTag = container
                )
                return
            } else {
                button.updateStatusButton(
                    status = 1, isSelected = true, ivAdTag = container
                )
            }
        }
    }

    /**
     * Taps on other bound views are ignored. Each branch compares the task's counter with the
     * total: at or above it the claim ad plays, and below it the user is sent to do the task.
     */
    override fun onClick(v: View) {
        if (v == button) {
            if (tag == "task_see_ad") {
                // Taps during the cooldown do nothing.
                if (!rewardPending) {
                    // Below the total a rewarded ad with the placement reward_ad_task plays
                    // instead, with a callback built with 0 rather than the 1 that showRewardAd
                    // passes.
                    if (TaskProgressStore.instance.seeAdCount2 >= taskInfo.taskTotalCount) {
                        showRewardAd()
                    } else {
                        com.bumptech.glide.d_2.g()?.let { adUnit ->
                            AdManager.showRewarded(
                                context as Activity,
                                adUnit,
                                "reward_ad_task",
                                RewardAdCallback(this, 0)
                            )
                        } ?: noAdTipDialog.value.show()
                    }
                }
            } else if (tag == "task_watch_video") {
                if (TaskProgressStore.instance.videoCount2 >= taskInfo.taskTotalCount) {
                    showRewardAd()
                } else {
                    // Options for the not-finished dialog: it is dismissed by back or an outside
                    // touch, has a shadow and blur behind it, and the later navigationBarColor
                    // assignment, bg_main, is the one kept.
                    val builder = Builder().apply {
                        this.dismissOnBackPressed = true
                        this.dismissOnTouchOutside = true
                        this.anchorView = null
                        this.autoDismiss = true
                        this.navigationBarColor = 0
                        this.hasShadowBg = true
                        this.offsetX = 0
                        this.hasBlurBg = true
                        this.position = 1
                        this.navigationBarColor = context.getColor(R.color.bg_main)
                    }
                    TaskUncompletedDialog(context).apply {
                        this.popupInfo = builder
                        show()
                    }
                }
            } else if (tag == "task_new_user") {
                // Same not-finished dialog as the video task when the new-user count is below the
                // total.
                if (TaskProgressStore.instance.newUserCount2 >= taskInfo.taskTotalCount) {
                    showRewardAd()
                } else {
                    val builder = Builder().apply {
                        this.dismissOnBackPressed = true
                        this.dismissOnTouchOutside = true
                        this.anchorView = null
                        this.autoDismiss = true
                        this.navigationBarColor = 0
                        this.hasShadowBg = true
                        this.offsetX = 0
                        this.hasBlurBg = true
                        this.position = 1
                        this.navigationBarColor = context.getColor(R.color.bg_main)
                    }
                    TaskUncompletedDialog(context).apply {
                        this.popupInfo = builder
                        show()
                    }
                }
            } else if (tag == "task_treasure") {
                // The treasure, download and collect branches repeat this pattern with their own
                // counters.
                if (TaskProgressStore.instance.treasureCount2 >= taskInfo.taskTotalCount) {
                    showRewardAd()
                } else {
                    val builder = Builder().apply {
                        this.dismissOnBackPressed = true
                        this.dismissOnTouchOutside = true
                        this.anchorView = null
                        this.autoDismiss = true
                        this.navigationBarColor = 0
                        this.hasShadowBg = true
                        this.offsetX = 0
                        this.hasBlurBg = true
                        this.position = 1
                        this.navigationBarColor = context.getColor(R.color.bg_main)
                    }
                    TaskUncompletedDialog(context).apply {
                        this.popupInfo = builder
                        show()
                    }
                }
            } else if (tag == "task_download") {
                if (TaskProgressStore.instance.downloadCount2 >= taskInfo.taskTotalCount) {
                    showRewardAd()
                } else {
                    val builder = Builder().apply {
                        this.dismissOnBackPressed = true
                        this.dismissOnTouchOutside = true
                        this.anchorView = null
                        this.autoDismiss = true
                        this.navigationBarColor = 0
                        this.hasShadowBg = true
                        this.offsetX = 0
                        this.hasBlurBg = true
                        this.position = 1
                        this.navigationBarColor = context.getColor(R.color.bg_main)
                    }
                    TaskUncompletedDialog(context).apply {
                        this.popupInfo = builder
                        show()
                    }
                }
            } else if (tag == "task_collect") {
                if (TaskProgressStore.instance.collectVideoCount2 >= taskInfo.taskTotalCount) {
                    showRewardAd()
                } else {
                    val builder = Builder().apply {
                        this.dismissOnBackPressed = true
                        this.dismissOnTouchOutside = true
                        this.anchorView = null
                        this.autoDismiss = true
                        this.navigationBarColor = 0
                        this.hasShadowBg = true
                        this.offsetX = 0
                        this.hasBlurBg = true
                        this.position = 1
                        this.navigationBarColor = context.getColor(R.color.bg_main)
                    }
                    TaskUncompletedDialog(context).apply {
                        this.popupInfo = builder
                        show()
                    }
                }
            } else if (tag == "task_news_click") {
                if (TaskProgressStore.instance.newsClickTimesCount2 >= taskInfo.taskTotalCount) {
                    showRewardAd()
                } else {
                    // Opens newsUrl1 in WebTaskActivity with newsType 1; the read task below uses
                    // newsUrl2 and type 2.
                    val url = UserPrefs.instance.newsUrl1
                    context.startActivity<WebTaskActivity>(
                        "openUrl" to url, "newsType" to 1
                    )
                }
            } else if (tag == "task_news_read") {
                if (TaskProgressStore.instance.newsTaskFinishCount2 >= taskInfo.taskTotalCount) {
                    showRewardAd()
                } else {
                    val url = UserPrefs.instance.newsUrl2
                    context.startActivity<WebTaskActivity>(
                        "openUrl" to url, "newsType" to 2
                    )
                }
            }
        }
    }

    companion object {
        const val NO_VALUE = 0

        @JvmStatic
        fun grantTimedReward(view: TaskView) {
            TaskProgressStore.instance.apply {
                increaseSeeAdCount()
                if (seeAdCount2 >= 10) {
                    view.refreshState()
                    return
                }

                // Lock the button in a grey style while the cooldown timer runs
                view.rewardPending = true
                view.button.apply {
                    this.setEnabled(false)
                    this.setBackground(DrawableCreator.Builder().apply {
                        this.setCornersRadius(20.dpToPx())
                        this.setStrokeColor(view.context.getColor(R.color.white))
                        this.setStrokeWidth(1.dpToPx())
                        this.setGradientAngle(90)
                        this.setGradientColor(Color.parseColor("#676666"), Color.parseColor("#797979"))
                    }.build())
                }
                // The ad tag icon stays hidden until the timer's finish runs refreshState, which
                // passes it back to updateStatusButton.
                view.binding.ivAdTag.visibility = View.GONE
                // Starts the lazily built timer; its finish callback undoes this lock.
                view.timer.value.start()
                // Shows the coin dialog with the same 500 that is added to the balance below.
                DialogFactory.createGetCoinsDialog(view.context, 500, null).show()
                // Publishes the balance read from AppWallet plus 500 to the shared coins value
                // that observers of CoinRepository see.
                CoinRepository.instance.coins.value =
                    (CoinBalance.read(AppWallet) as Number).toInt() + 500
            }
        }

        @JvmStatic
        fun createTimer(view: TaskView): Interval {
            // A 20-second countdown that ticks once per second; a timer built for one view only
            // ever updates that view.
            return Interval(20, 1, TimeUnit.SECONDS, 0).apply {
                // Binds the timer to the host lifecycle when there is one, so its callbacks are
                // tied to that owner.
                view.lifecycleOwner?.let { life(it) }
                subscribe {
                    // The label counts down from the tick value: tick 0 reads 20s and tick 5 reads
                    // 15s.
                    view.button.text = "${20 - it}s"
                }
                finish {
                    // The lock is cleared before refreshState so that the see-ad branch applies a
                    // button status again.
                    view.rewardPending = false
                    view.button.isEnabled = true
                    view.refreshState()
                }
            }
        }

        @JvmStatic
        fun accessNoAdTipDialog(view: TaskView): BasePopupView {
            return view.noAdTipDialog.value
        }

        @JvmStatic
        fun noAdTipDialog(view: TaskView): BasePopupView = accessNoAdTipDialog(view)
    }

    // The names WalletFragment and RewardAdCallback use; refresh waits until a task is bound.
    fun refresh() {
        if (::taskInfo.isInitialized) refreshState()
    }

    /**
     * Unlike refresh, this calls refreshState without checking that taskInfo is set.
     */
    fun refreshStatusLine() = refreshState()

    /**
     * Order matters: taskInfo and tag must be set before refreshState, which branches on tag and
     * reads taskInfo.taskTotalCount.
     */
    fun setData(data: TaskData) {
        binding.setTaskInfo(data)
        taskInfo = data
        tag = data.tag
        refreshState()
    }
}

/**
 * Builds an explicit intent for activity type T, such as WebTaskActivity above.
 */
private inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    if (params.isNotEmpty()) {
        // The pairs go to this call with the intent only when at least one was given.
        com.facebook.appevents.k_2.r(intent, *params)
    }
    // Starting from a non-Activity context requires a new task
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}
