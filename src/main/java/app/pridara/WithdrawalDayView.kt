/*
 * Card for one day of a daily withdrawal list. It inflates a data-bound layout, gets its sub-views
 * and lifecycle scope lazily through supplier objects, and keeps border, withdrawn, day and amount
 * state in delegated properties. unlockTime drives a remaining-time text that is recomputed from
 * the clock on each read. Tapping actionLayout and calling refreshLimitText each launch coroutines
 * in the lifecycle scope.
 */
package app.pridara

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import app.core.ServiceProvider
import app.image.setRoundOutline
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.LayoutDailyWithdrawalItemBinding
import kotlin.math.abs
import kotlinx.coroutines.launch

class WithdrawalDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, 0), View.OnClickListener {
    val binding: LayoutDailyWithdrawalItemBinding = DataBindingUtil.inflate<LayoutDailyWithdrawalItemBinding>(
        LayoutInflater.from(context),
        R.layout.layout_daily_withdrawal_item,
        this,
        true
    )
    val lifecycleOwner: LifecycleOwner? by lazy(ContextSupplier(context, 1))
    private val lifecycleScope: LifecycleCoroutineScope by lazy(WithdrawalViewSupplier(this, 0))

    val limitBubble: View by lazy(WithdrawalViewSupplier(this, 1))
    val currentDayText: TextView by lazy(WithdrawalViewSupplier(this, 2))
    private val dollarAmountText: TextView by lazy(WithdrawalViewSupplier(this, 3))

    var showBorder: Boolean by TimerPropertyDelegate(this, 0)
    var isWithdrawn: Boolean by TimerPropertyDelegate(this, 1)
    var currentDay: Int by TimerPropertyDelegate(this, 2)
    var dollarAmount: Double by TimerPropertyDelegate(this, 3)
    var unlockTime: Long by DurationDelegate(0L, 4)

    /**
     * The default handler invokes ServiceProvider(20) on each call; assigning a new lambda
     * replaces it.
     */
    var onItemClick: () -> Unit = { ServiceProvider(20)() }

    /**
     * Positive once unlockTime has passed and negative while it is still ahead; it is read fresh
     * on every access.
     */
    private val limitMillis
        get() = System.currentTimeMillis() - unlockTime

    val limitText: String
        get() {
            // The magnitude is formatted either way. For example, 90,061,000 ms gives 1 day,
            // leaving 3,661,000 ms, which is 3,661 s, so the text reads "1 days 1:01:01".
            var limitMillis = abs(limitMillis)
            val tempDays = limitMillis / (1000 * 60 * 60 * 24) //跳出全部的n days
            val builder = StringBuilder()

            if (tempDays > 0L) {
                builder.append("$tempDays days ")
                limitMillis -= tempDays * (1000 * 60 * 60 * 24)
            }
            limitMillis /= 1000 // 去掉毫秒部分

            builder.append(DateUtils.formatElapsedTime(limitMillis))
            return builder.toString()
        }

    init {

        // The binding's limitReached comes from isWithdrawn and its currentDay flag from
        // showBorder, both read once here.
        binding.setLimitReached(isWithdrawn)
        binding.setCurrentDay(showBorder)
        binding.setOnClick(this)

        // Produces text such as "Day3", with no space.
        currentDayText.text = "Day" + currentDay.toString()

        refreshDollarAmount()

        binding.actionLayout.setRoundOutline()
    }

    fun refreshDollarAmount() {
        // Whole amounts drop the decimal, so 20.0 shows "$20" and 20.5 shows "$20.5".
        dollarAmountText.text =
            "$".plus(if (dollarAmount % 1 == 0.0) dollarAmount.toInt() else dollarAmount)
    }

    fun isUnlocked(): Boolean {
        // Counts as unlocked from the exact moment unlockTime is reached, since zero passes.
        return limitMillis >= 0L
    }

    override fun onClick(v: View?) {
        // Only taps on actionLayout react; any other view routed here is ignored.
        if (v == binding.actionLayout) {
            lifecycleScope.launch { showBorderCoroutine() }
        }
    }

    fun refreshLimitText() {
        // Sets the text once from the current time, then starts countdownCoroutine; each call
        // launches another coroutine in the lifecycle scope.
        binding.timeLimitText.text = limitText
        lifecycleScope.launch { countdownCoroutine() }
    }
}
