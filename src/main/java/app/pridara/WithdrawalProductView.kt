/*
 * A withdrawal card that shows an amount, the platform icon, progress toward a target and an
 * action button. Its observable properties re-render the card on every assignment: amount
 * refreshes the labels, while the progress values refresh the bar and counter. Type also reloads
 * the current progress from the coin or paper LiveData in CoinRepository. A button tap on amounts
 * above 1 creates daily tiers once, subtracts the target from progress and opens the
 * daily-withdraw screen. Smaller amounts go to the sign-in flow instead.
 */
package app.pridara

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.config.PlatformConfig
import app.core.WithdrawDailyActivity as ContentLoaderFragment
import app.core.MainActivity
import app.model2.DailyStats
import app.model2.ValueInfo
import app.reflect.MiscUtils
import app.reflect.base64Decode
import app.settings.CoinRepository
import app.settings.TaskProgressStore
import app.text.replaceWithSpan
import app.ui.DialogFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.noober.background.view.BLTextView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.LayoutWithdrawalProductBinding
import kotlin.math.min
import kotlin.properties.Delegates
import kotlin.random.Random

class WithdrawalProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, 0), View.OnClickListener {
    /**
     * Built on its first use, which is the sign-in path in onClick.
     */
    private val loadingDialog: BasePopupView by lazy { XPopup.Builder(context).asLoading() }
    val binding =
        DataBindingUtil.inflate<LayoutWithdrawalProductBinding>(
            LayoutInflater.from(context),
            R.layout.layout_withdrawal_product,
            this,
            true
        )
    /**
     * The host context must be a LifecycleOwner, and this cast is only evaluated when the sign-in
     * call needs it.
     */
    internal val lifecycleOwner: LifecycleOwner by lazy { context as LifecycleOwner }
    private val platformIcon: ImageView by lazy { findViewById<ImageView>(R.id.platform_ic) }
    private val amountText: StrokeTextView by lazy { findViewById<StrokeTextView>(R.id.amount_text) }
    val withdrawalButton: BLTextView by lazy { findViewById<BLTextView>(R.id.withdrawalButton) }
    var amount: Double by Delegates.observable(0.0) { _, _, _ -> updateLabels() }
    /**
     * Type 0 selects the coin progress and coin summary list; any other value selects paper.
     */
    var type: Int by Delegates.observable(0) { _, _, newValue -> binding.setCoinType(newValue); syncCurrentProgress() }
    internal val progressCoins: LinearProgressIndicator by lazy {
        findViewById<LinearProgressIndicator>(R.id.progress_coins)
    }
    internal var currentProgressCoins: Int by Delegates.observable(0) { _, _, _ -> updateProgressView() }
    /**
     * The indicator's max is set before the redraw, so progress is measured against the new
     * target.
     */
    var maxProgressCoins: Int by Delegates.observable(0) { _, _, newValue ->
        progressCoins.max = newValue
        updateProgressView()
    }
    private val textProgress: TextView by lazy { findViewById<TextView>(R.id.text_progress) }

    init {
        binding.setOnClick(this)
        binding.setCoinType(type)
        if (PlatformConfig.iconSource.isNotEmpty()) {
            // Loads the result of base64Decode on the configured icon source, circle-cropped, and
            // shows the bundled drawable while loading or on error.
            Glide.with(platformIcon).load(base64Decode(PlatformConfig.iconSource))
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.icon_facebook)
                .error(R.drawable.icon_facebook)
                .into(platformIcon)
        } else {
            platformIcon.setImageResource(R.drawable.icon_facebook)  // 兜底.
        }
        updateLabels()
        progressCoins.max = maxProgressCoins
        progressCoins.progress = currentProgressCoins
        updateProgressView()
        // Runs last so the initial render, built from the zero defaults, is replaced by the live
        // progress value for the default type.
        syncCurrentProgress()
    }

    /**
     * Produces one DailyStats per whole unit of amount, numbered from day 1. The second value is
     * 100 minus the first, which is drawn from 50 to 70. For example, amount 5.0 yields 5 entries,
     * and day 3 is stamped at start + 2 * 86,400,000.
     */
    fun createRandomTiers(): ArrayList<DailyStats> {
        val tiers = ArrayList<DailyStats>()
        val startTime = System.currentTimeMillis()
        val totalDays = amount.toInt()
        val oneDay = 86_400_000
        for (day in 0 until totalDays) {
            val progress = com.bumptech.glide.d_2.c(Random.nextDouble(50.0, 70.0))
            val daily = com.bumptech.glide.d_2.c(100 - progress)
            // day is converted to Long before the multiply; from day 25 on (25 * 86,400,000 =
            // 2,160,000,000) the product would no longer fit in an Int.
            tiers.add(DailyStats(day + 1, progress, daily, false, startTime + oneDay * day.toLong()))
        }
        return ArrayList(tiers)
    }

    fun updateLabels() {
        // Whole amounts print without decimals, so 5.0 shows "$5" while 0.1 shows "$0.1".
        amountText.text = "$" + (if (amount % 1 == 0.0) amount.toInt() else amount)
        // Only when amount is exactly 0.1 and the sign-in count is below its requirement does the
        // button read, for example, "[#s] 2 / 7", with the marker swapped for the do_lb image.
        withdrawalButton.text = if (amount == 0.1) TaskProgressStore.let {
            if (it.getWithSignCount2() < it.getWithSignRequires2()) {
                """[#s] %d / %d""".format(it.getWithSignCount2(), it.getWithSignRequires2()).replaceWithSpan("""[#s]""") {
                    """<img src="${R.drawable.do_lb}"/>"""
                }
            } else context.getString(R.string.withdraw)
        } else context.getString(R.string.withdraw)
    }

    fun syncCurrentProgress() {
        // Reads the LiveData's current value once instead of observing it, so later changes only
        // appear after another call.
        currentProgressCoins = if (type == 0) CoinRepository.coinProgressData().value!! else CoinRepository.paperProgressData().value!!
    }

    fun updateProgressView() {
        progressCoins.progress = currentProgressCoins
        textProgress.text = "${min(currentProgressCoins, maxProgressCoins)}/$maxProgressCoins"
        // For amounts of 0 or less, the bar and counter still update, but the button state and
        // visibility are left alone.
        if (amount <= 0) return
        // The button is enabled once the target is reached, or when tiers already exist for this
        // amount. Once tiers exist, the progress widgets are hidden, and nothing here shows them
        // again.
        withdrawalButton.isEnabled = currentProgressCoins >= maxProgressCoins || hasClaimedAmount()
        if (hasClaimedAmount()) {
            progressCoins.visibility = View.GONE
            textProgress.visibility = View.GONE
            binding.secondIcon.visibility = View.GONE
        }
    }

    /**
     * Matches on amount.toInt(), so a 0.1 card looks up the entry with amount 0.
     */
    fun hasClaimedAmount() = when (type) {
        0 -> CoinRepository.rewardSummary().coins
        else -> CoinRepository.rewardSummary().papers
    }.firstOrNull { it.amount == amount.toInt() }?.data?.isNotEmpty() == true

    override fun onClick(view: View?) {
        when (view) {
            withdrawalButton -> when {
                amount > 1 -> {
                    val claims = when (type) {
                        0 -> CoinRepository.rewardSummary().coins
                        else -> CoinRepository.rewardSummary().papers
                    }
                    val status = claims.first { it.amount == amount.toInt() }
                    // Tiers are created and progress is deducted only on the first claim; later
                    // taps just reopen the screen.
                    if (status.data.isEmpty()) {
                        if (type == 0) {
                            val coins = CoinRepository.rewardSummary().coins
                            val map = coins.firstOrNull { it.amount == amount.toInt() }
                            if (map?.data.isNullOrEmpty()) {
                                val db = CoinRepository.rewardSummary()
                                if (map != null) {
                                    // Swaps the matching entry for one with the same amount and
                                    // target but newly created tiers, then saves the summary with
                                    // that list.
                                    coins[coins.indexOf(map)] = ValueInfo(map.amount, map.target, createRandomTiers())
                                }
                                CoinRepository.saveRewardSummary(db.copy(coins = coins))
                            }
                        } else if (type == 1) {
                            val papers = CoinRepository.rewardSummary().papers
                            val map = papers.firstOrNull { it.amount == amount.toInt() }
                            if (map?.data.isNullOrEmpty()) {
                                val db = CoinRepository.rewardSummary()
                                if (map != null) {
                                    papers[papers.indexOf(map)] = ValueInfo(map.amount, map.target, createRandomTiers())
                                }
                                CoinRepository.saveRewardSummary(db.copy(papers = papers))
                            }
                        }
                        val livedata = if (type == 0) CoinRepository.coinProgressData() else CoinRepository.paperProgressData()
                        // postValue applies asynchronously; for example, progress 1200 with target
                        // 1000 becomes 200.
                        livedata.postValue(livedata.value!! - maxProgressCoins)
                    }
                    val params = arrayOf(
                        "type" to type,
                        "amount" to amount
                    )
                    val intent = Intent(context, ContentLoaderFragment::class.java)
                    if (params.isNotEmpty()) {
                        com.facebook.appevents.k_2.r(intent, *params)
                    }
                    if (context !is Activity) {
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
                else -> {
                    // For amounts of 1 or less, there are three cases. If sign-ins are still below
                    // the requirement, MainActivity opens, and guide_to_sign is set only when the
                    // guide was never shown and the target is reached. Otherwise, if the sign task
                    // is not done, the sign-in runs behind a loading dialog. In the remaining
                    // case, the contact dialog opens.
                    val stores = TaskProgressStore
                    if (stores.getWithSignCount2() < stores.getWithSignRequires2()) {
                        val params = arrayOf(
                            "fromDiscoverBox1" to true,
                            "guide_to_sign" to (!CoinRepository.signGuideShown && currentProgressCoins >= maxProgressCoins)
                        )
                        val intent = Intent(context, MainActivity::class.java)
                        if (params.isNotEmpty()) {
                            com.facebook.appevents.k_2.r(intent, *params)
                        }
                        if (context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                    } else if (!CoinRepository.signTaskDone) {
                        loadingDialog.show()
                        com.drake.net.utils.a_2.e {
                            // The += goes through the observable setter, so updateProgressView
                            // runs before the explicit progress assignment below.
                            currentProgressCoins += MiscUtils.taskSignIn(lifecycleOwner)
                            progressCoins.progress = currentProgressCoins
                        }.finally { loadingDialog.dismiss() }
                    } else {
                        DialogFactory.createSelectContactDialog(context).show()
                    }
                }
            }
        }
    }
}
