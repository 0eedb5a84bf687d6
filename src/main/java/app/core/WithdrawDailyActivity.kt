/*
 * Shows a horizontal strip of daily withdrawal cards for one reward tier, chosen from
 * AppWallet.productsData2 by the type and amount intent extras, and drives the progress panel for
 * the selected card. setView builds the RecyclerView, setData fills the adapter and selects the
 * latest unlocked day, and every later card read goes through currentList, which recomputes from
 * the wallet on each access. refreshWithdrawals merges per-day finish flags from a fetched reward
 * summary into the wallet, then redraws the panel and resubmits the cards. The action button runs
 * that refresh plus a check request for a day at full progress, and offers a rewarded ad
 * otherwise.
 */
package app.core

import android.app.Activity
import android.os.Parcelable
import android.text.style.ImageSpan
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import c.t.e.Helper
import com.bumptech.glide.d_2
import com.drake.net.utils.d
import com.facebook.appevents.k_2
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.adapter.DailyWithdrawalCardAdapter
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivityWithdrawDailyBinding
import com.norletor.video.shorts.expand.setItemHorizontalPadding
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.repo.shortsFallbackFetch
import com.norletor.video.shorts.repo.tryCheckFetch
import app.cache.LazyDiskCache as CachedProperty
import app.ui.DialogFactory
import app.image.setRoundOutline
import app.model2.DeviceInfo2
import app.model2.DollarBonus
import app.model2.RewardSummary
import app.model2.TypedIdList
import app.settings.AppWallet
import span.replaceMatches
import app.log.ResponseLogger.traceCallId as report
import app.pridara.WithdrawalDayView
import kotlin.reflect.KProperty

class WithdrawDailyActivity : BaseActivity<ActivityWithdrawDailyBinding>(R.layout.activity_withdraw_daily) {
    val loadingPopup: BasePopupView by lazy { DialogFactory.createLoadingPopup(this) }
    val confirmPopup: BasePopupView by lazy { DialogFactory.createTipDialog(this, getString(R.string.no_ad), R.drawable.ic_net_err) }
    val adapter by lazy { DailyWithdrawalCardAdapter() }

    // Read from the launching intent; fails when the extra is missing
    val type: Int by CachedProperty { activity: Activity?, property: KProperty<*> ->
        val name = property.name
        // Int boxes to java.lang.Integer, which is not Parcelable, so this test is false and the
        // extra is read through getSerializableExtra; the same holds for Double below.
        val extra = if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
            activity?.intent?.getParcelableExtra<Parcelable>(name) as? Int
        } else {
            activity?.intent?.getSerializableExtra(name) as? Int
        }
        extra ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
    }
    val amount: Double by CachedProperty { activity: Activity?, property: KProperty<*> ->
        val name = property.name
        val extra = if (Parcelable::class.java.isAssignableFrom(Double::class.javaObjectType)) {
            activity?.intent?.getParcelableExtra<Parcelable>(name) as? Double
        } else {
            activity?.intent?.getSerializableExtra(name) as? Double
        }
        extra ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Double")
    }
    /**
     * When this is null, initAds preloads nothing and a click on a day below full progress shows
     * confirmPopup instead of an ad.
     */
    private val rewardAd: TypedIdList? = d_2.g()

    override fun setData() {
        binding.setOnclickListener(this)

        AppWallet.run {
            adapter.addAll(buildCardItems())
            // Selection gate for the adapter: it rejects any position after the last unlocked
            // card, and otherwise updates the panel, stores the selection and returns true. The
            // reverse scan sets day at the first unlocked index it meets and rejects i only if i
            // is reached before that. Example: cards 0 and 1 unlocked, card 2 locked: i = 2 fails
            // at j = 2, while i = 1 sets day = 2 at j = 1 and is accepted.
            adapter.cache = inlineDateFormat@ { _, i, _ ->
                var newTime = 1_000L
                var day = -1
                // Equivalent to a flipped list (with entries reversed), and traversed forwards.
                for (j in currentList.indices.reversed()) {
                    val itemData = currentList[j]

                    val timescale = itemData.unlockTime - System.currentTimeMillis()
                    if (timescale <= 0L && newTime > 0L) {
                        newTime = timescale
                        day = j + 1
                    }
                    if (day == -1 && i == j) {
                        return@inlineDateFormat false
                    }
                }

                updateProgressUi(i)

                adapter.selectedPosition = i
                return@inlineDateFormat true
            }

            // Select the latest day that is already unlocked
            val lastUnlocked = currentList.indexOfLast { it.unlockTime - System.currentTimeMillis() <= 0L }
            // Kept so the previously selected card is redrawn after selectedPosition moves.
            val oldPosition = adapter.selectedPosition

            updateProgressUi(lastUnlocked)
            adapter.selectedPosition = lastUnlocked
            adapter.notifyItemChanged(oldPosition)
            binding.dailyCards.scrollToPosition(lastUnlocked)
        }
    }

    override fun setView() {
        immersiveStatusBar(false, binding.backIcon, binding.withdrawalRules.root)

        // The tier amount is cut to a whole dollar, so amount 10.5 shows as "$10".
        binding.amountTip.text = getString(R.string.withdrawal_bonus_activated)
            .format("$${amount.toInt()}")
        binding.withdrawButton.text = getString(R.string.today_withdrawal_amount)
            .format("$1")

        binding.tipCard.setRoundOutline()

        binding.dailyCards.apply {
            layoutManager = LinearLayoutManager(this@WithdrawDailyActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@WithdrawDailyActivity.adapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER

            findViewHolderForAdapterPosition(0)?.itemView?.let { (it as? WithdrawalDayView)?.showBorder = true }
            setItemHorizontalPadding()
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        // Clearing FLAG_SECURE lets this window's contents appear in screenshots and on non-secure
        // displays.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun initAds() {
        rewardAd?.let { AdManager.preloadRewarded(this, it, true) }
    }

    override fun onResume() {
        super.onResume()

        // Re-reads finish states on every resume, so a withdrawal completed while another screen
        // was in front shows up here.
        d {
            refreshWithdrawals()
        }.a = { loadingPopup.b() }
    }

    override fun onClick(v: View) {
        super.onClick(v)

        // Indexes both the adapter and currentList; they stay aligned because buildCardItems maps
        // currentList one to one in order.
        val position = adapter.selectedPosition
        when {
            v == binding.backIcon -> {
                onBackPressedDispatcher.onBackPressed()
            }
            v == binding.withdrawalAction -> when {
                // Only a day at 100 percent goes on to the withdrawal check; anything lower plays
                // a rewarded ad instead.
                currentList[position].progress >= 100.0 -> {
                    loadingPopup.p()
                    report(14)
                    val checkInfo = d {
                        refreshWithdrawals()
                        report(14)

                        // The refresh may have just marked this day finished, in which case no
                        // check request is sent.
                        if (currentList[position].isFinish) {
                            loadingPopup.b()
                            return@d
                        }

                        val code = tryCheckFetch()

                        // Only this response code leads to the contact dialog, and only while the
                        // day is still unfinished; any other code gets the failure message.
                        if (code.toInt() == 10031) {
                            loadingPopup.b()
                            report(14)
                            if (!currentList[position].isFinish) {
                                DialogFactory.createSelectContactDialog(this@WithdrawDailyActivity).p()
                            }
                        } else {
                            loadingPopup.b()
                            k_2.l(6, getString(R.string.srl_footer_failed))
                        }
                    }
                    checkInfo.a = { loadingPopup.b() }
                }
                else -> {
                    if (rewardAd != null) {
                        // The placement name follows type: 0 gives coin_daily_with, any other
                        // value paper_daily_with.
                        AdManager.showRewarded(
                            this, rewardAd,
                            if (type == 0) "coin_daily_with" else "paper_daily_with", TypedHolder(this, 3)
                        )
                    } else {
                        confirmPopup.p()
                    }
                }
            }
        }
    }

    /**
     * Keys by dayIn only the cards at or above 100 percent, since only their finish flags are
     * merged; with none it returns before any fetch, panel update or list resubmit.
     */
    suspend fun refreshWithdrawals() {
        val list = currentList
            .asSequence()
            .filter { it.progress >= 100.0 }
            .map { it.dayIn to it }
            .toMap()
        if (list.isEmpty()) return
        loadingPopup.p()
        // 发送请求获取最新的提现状态，保存到本地 UI 随缓存一起更新
        val userInfo = shortsFallbackFetch()?.data
        // A list result contributes only its first element, and a payload that is not DeviceInfo2
        // skips the merge but still redraws the panel and cards.
        val payload = if (userInfo is List<*>) userInfo.firstOrNull() else userInfo
        if (payload is DeviceInfo2) {
            val reward = RewardSummary.json.decodeFromString(RewardSummary.serializer(), Helper.decomp(payload.userData))

            AppWallet.run {
                val productsData = productsData2
                val todayProgress = if (type == 0) productsData2.coins else productsData2.papers

                // Picks the summary tier whose amount equals amount.toInt(); first throws
                // NoSuchElementException when no tier matches, as does the lookup for target.
                val rewardProgress = (
                        if (type == 0) reward.coins
                        else reward.papers
                        ).first { it.amount == amount.toInt() }.data
                list.forEach { (dayIn, data) ->
                    val target = todayProgress.first { it.amount == amount.toInt() }.data
                    rewardProgress
                        .find { it.dayIn == dayIn }
                        ?.let {
                            // Swaps in a copy carrying the fetched finish flag; days absent from
                            // the summary keep their old entry.
                            target[target.indexOf(data)] = data.withFinish(it.isFinish)
                        }
                }

                // Copies productsData so only the coins or papers side for this type is replaced.
                setProductsData(if (type == 0) productsData.copy(coins = todayProgress) else productsData.copy(papers = todayProgress))
            }
        }

        loadingPopup.b()

        // Runs after the merge so the button reflects a newly set finish flag for the selected
        // day.
        updateProgressUi(adapter.selectedPosition)

        adapter.submitList(buildCardItems())
    }

    /**
     * Fills the progress bar, percent label and tip for card i; a finished day at 100 percent
     * disables the button with a received label, and every other state enables it.
     */
    fun updateProgressUi(i: Int) {
        val data = currentList
        val progress: Double = data[i].progress

        binding.introProgress.setProgress(progress.toInt())
        binding.amountTipBottom.text = "$progress%"

        binding.progressTip.setText(
            when {
                progress >= 100.0 -> R.string.withdrawal_contact_tip
                else -> R.string.withdrawal_speedup_tip
            }
        )
        binding.withdrawalAction.text = when {
            progress >= 100.0 && data[i].isFinish -> {
                binding.withdrawalAction.isEnabled = false
                getString(R.string.withdraw_received)
            }
            else -> {
                binding.withdrawalAction.isEnabled = true
                // The literal [#s] marker is what replaceMatches is given to turn into an arrow
                // ImageSpan ahead of the label text.
                String.format("[#s] %s", getString(R.string.get_1d_now)).replaceMatches("[#s]") {
                    ImageSpan(this, R.drawable.ic_arrow_right_s_line)
                }
            }
        }
    }

    /**
     * Reduces each day entry to the three fields a card shows, keeping the order of currentList.
     */
    private fun buildCardItems(): ArrayList<DollarBonus> {
        return currentList.map {
            DollarBonus(
                it.dayIn,
                it.isFinish,
                it.unlockTime
            )
        } as ArrayList<DollarBonus>
    }

    /**
     * Reads AppWallet.productsData2 on every access, so it reflects whatever the wallet holds at
     * that moment. Uses coins when type is 0 and papers otherwise, then the tier whose amount
     * equals amount.toInt(): amount 5.9 matches tier 5. first throws when no tier matches.
     */
    val currentList get() = AppWallet.productsData2.run {
        (if (type == 0) coins else papers)
            .first { it.amount == amount.toInt() }.data
    }
}
