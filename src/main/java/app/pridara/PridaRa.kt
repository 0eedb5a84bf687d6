/*
 * A balance bar that shows gold and paper coin progress against default maxima of 500000 and
 * 1000000, and on each wallet rise plays a coin animation, a sound and a short "+N" flash. Every
 * current or max setter pushes its value to the progress bar and rewrites both texts. All setup in
 * init runs only when the bar is not hidden, and it needs the context to be a LifecycleOwner,
 * which hosts the LiveData observers, the flash coroutines and the sound pool release.
 */
package app.pridara

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.SoundPool
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.LayoutPridaRaBinding
import app.core.TextUtils2
import app.core.WithdrawActivity2
import app.settings.AppWallet
import app.settings.UserPrefs
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

class PridaRa @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, 0), View.OnClickListener {

    val binding: LayoutPridaRaBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_balance_bar, this, true)
    private val goldProgress = binding.progressGoldCoins
    private val goldText = binding.textProgressGoldCoins
    /**
     * Starts at the wallet's current gold; the value is cast to Number, so any numeric type is
     * accepted and truncated by toInt, while a non-number throws ClassCastException.
     */
    var currentProgressGoldCoins = (TextUtils2.getValueOrThrow(AppWallet.instance) as Number).toInt()
        set(value) {
            field = value
            goldProgress.setProgress(value, true)
            updateProgressText()
        }
    /**
     * The initializer bypasses the setter, so init has to copy this default to the progress bar's
     * max itself.
     */
    var maxProgressGoldCoins = 500_000
        set(value) {
            field = value
            goldProgress.max = value
            updateProgressText()
        }
    private val paperProgress = binding.progressPaperCoins
    private val paperText = binding.textProgressPaperCoins
    /**
     * Requires paperCoinLive to hold a value already when the view is built, otherwise the !!
     * throws.
     */
    var currentProgressPaperCoins = AppWallet.instance.paperCoinLive.value!!.toInt()
        set(value) {
            field = value
            paperProgress.setProgress(value, true)
            updateProgressText()
        }
    var maxProgressPaperCoins = 1_000_000
        set(value) {
            field = value
            paperProgress.max = value
            updateProgressText()
        }

    // Every new increase briefly shows a "+N" label
    private val goldIncreaseDelegate = Delegates.observable(0) { _, _, new ->
        lifecycleScope.launch { GoldIncreaseFlash(this@PridaRa, new).show() }
    }
    /**
     * Observable delegates fire on every assignment, not only on a change, so two equal increases
     * in a row each launch their own flash.
     */
    private var increaseOfCoins by goldIncreaseDelegate
    internal val goldIncreaseText by lazy { binding.textIncreaseCoins }
    private val paperIncreaseDelegate = Delegates.observable(0) { _, _, new ->
        lifecycleScope.launch { PaperIncreaseFlash(this@PridaRa, new).show() }
    }
    private var increaseOfPapers by paperIncreaseDelegate
    internal val paperIncreaseText by lazy { binding.textIncreasePapers }
    /**
     * At most one stream, so a new coin or paper sound takes over from one still playing.
     */
    private val soundPool by lazy {
        SoundPool(1, AudioManager.STREAM_MUSIC, 0).apply {
            // Each sample loads once, on the increase that first plays it, so play it when ready.
            setOnLoadCompleteListener { pool, sampleId, status ->
                if (status == 0) pool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f)
            }
        }
    }
    private val coinSound by lazy {
        context.assets.openFd("anim_gold/images/aud_0.mp3").use { soundPool.load(it, 1) }
    }
    private val paperSound by lazy {
        context.assets.openFd("anim_paper/images/aud_0.mp3").use { soundPool.load(it, 1) }
    }
    /**
     * The context must be a LifecycleOwner; any other context throws ClassCastException on first
     * use, which init triggers.
     */
    private val lifecycleOwner by lazy {
        context as LifecycleOwner
    }
    internal val lifecycleScope by lazy {
        lifecycleOwner.lifecycleScope
    }

    /**
     * Rewrites both labels whichever value changed, e.g. gold 1200 of 500000 shows "1200/500000
     * ($50)"; the dollar part is fixed text.
     */
    fun updateProgressText() {
        "$currentProgressGoldCoins/$maxProgressGoldCoins (\$50)".also { goldText.text = it }
        "$currentProgressPaperCoins/$maxProgressPaperCoins (\$50)".also { paperText.text = it }

    }

    init {
        visibility = if (isHidden) View.GONE else View.VISIBLE
        if (!isHidden) {
            goldProgress.setProgress(currentProgressGoldCoins, true)
            paperProgress.setProgress(currentProgressPaperCoins, true)
            goldProgress.max = maxProgressGoldCoins
            paperProgress.max = maxProgressPaperCoins
            updateProgressText()
            if (!isHidden) {
                binding.setOnClick(this)
            }
            binding.goldCoinsAnim.addAnimatorListener(CoinAnimationListener(this, 0))
            binding.paperCoinsAnim.addAnimatorListener(CoinAnimationListener(this, 1))
            // LiveData delivers its current value once the owner is active; it equals the value
            // read at construction, so the difference is zero and nothing animates. A null counts
            // as 0, which only lowers the bar.
            AppWallet.instance.coinLive.observe(lifecycleOwner) {
                animateGoldIncrease(it ?: 0)
            }
            AppWallet.instance.paperCoinLive.observe(lifecycleOwner) {
                animatePaperIncrease(it ?: 0)
            }
            lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) soundPool.release()
            })

        }
    }

    /**
     * The increase is taken before currentProgressGoldCoins is updated: going from 1200 to 1250
     * sets increaseOfCoins to 50, showing "+50" with animation and sound, then moves the bar to
     * 1250; an equal or lower value only moves the bar.
     */
    private fun animateGoldIncrease(i: Int) {
        if (i - currentProgressGoldCoins > 0) {
            binding.goldCoinsAnim.also {
                it.visibility = View.VISIBLE
                increaseOfCoins = i - currentProgressGoldCoins
                it.playAnimation()
                soundPool.play(coinSound, 1.0f, 1.0f, 1, 0, 1.0f)
            }
        }
        currentProgressGoldCoins = i
    }

    private fun animatePaperIncrease(i: Int) {
        if (i - currentProgressPaperCoins > 0) {
            binding.paperCoinsAnim.also {
                it.visibility = View.VISIBLE
                increaseOfPapers = i - currentProgressPaperCoins
                it.playAnimation()
                soundPool.play(paperSound, 1.0f, 1.0f, 1, 0, 1.0f)
            }
        }
        currentProgressPaperCoins = i
    }

    /**
     * isHidden is checked again at click time because the preference can change after init; the
     * gold button passes type 0, the paper button type 1, and FLAG_ACTIVITY_NEW_TASK is added when
     * the context is not an Activity, as Android requires.
     */
    override fun onClick(v: View?) {
        when {
            v == this.binding.goldClaimButton -> {
                if (isHidden) return
                context.startActivity(Intent(context, WithdrawActivity2::class.java).apply {
                    putExtra("type", 0)
                    if (context !is Activity) {
                        flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                })
            }

            v == this.binding.paperClaimButton -> {
                if (isHidden) return
                context.startActivity(Intent(context, WithdrawActivity2::class.java).apply {
                    putExtra("type", 1)
                    if (context !is Activity) {
                        flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                })
            }
        }
    }

    companion object {
        /**
         * Computed on each read: the bar is shown only when UserPrefs.instance.abcIdx2 equals 1.
         */
        private val isHidden: Boolean
            get() {
                return UserPrefs.instance.abcIdx2 != 1
            }
    }
}
