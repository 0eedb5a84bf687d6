/*
 * Binds the home screen's coin counter and a shared click listener. The AppWallet setter ORs bit
 * 0x2, the listener setter ORs bit 0x8 and invalidateAll sets 0x10. A change in the wallet's coin
 * LiveData sets 0x1 through onFieldChange. executeBindings snapshots and clears these bits under
 * the lock, re-registers the coin LiveData in observer slot 0 whenever the wallet or coin value is
 * dirty, and writes the coin count as text. Click listeners are only reassigned when bit 0x8 or
 * 0x10 is set, so coin updates leave them alone.
 */
package com.norletor.video.shorts.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import ads.NativeAdView2
import ads.PauseNativeAdView
import app.pridara.PridaRa
import com.airbnb.lottie.LottieAnimationView
import com.drake.statelayout.StateLayout
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLImageView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.norletor.video.shorts.R
import com.ruffian.library.widget.RTextView
import app.settings.AppWallet
import settings.ChestRepository

open class FragmentHomeBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentHomeBinding(bindingComponent, root, bindings[11] as PridaRa?, bindings[10] as FrameLayout?, bindings[20] as NativeAdView2?, bindings[18] as BLLinearLayout?, bindings[7] as BLTextView?, bindings[8] as PauseNativeAdView?, bindings[5] as BLConstraintLayout?, bindings[4] as LottieAnimationView?, bindings[14] as RTextView?, bindings[3] as LottieAnimationView?, bindings[13] as RTextView?, bindings[0] as StateLayout?, bindings[2] as BLImageView?, bindings[6] as BLFrameLayout?, bindings[17] as ProgressBar?, bindings[19] as TextView?, bindings[12] as TextView?, bindings[9] as ViewPager2?) {
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val countText: TextView

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds))

    init {
        val clockImage = bindings[15] as ImageView?
        val clockBoImage = bindings[16] as ImageView?
        this.textView.tag = null
        // Slot 1 is cast non-null, so the layout must provide this view.
        this.countText = bindings[1] as TextView
        this.countText.tag = null
        this.constraintLayout.tag = null
        this.animationView1.tag = null
        this.animationView2.tag = null
        this.stateLayout.tag = null
        this.imageView.tag = null
        this.blFrameLayout.tag = null
        this.setRootTag(root)
        invalidateAll()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    final override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x10L }
        this.requestRebind()
    }

    final override fun setAppWallet(appWallet: AppWallet?) {
        this.mAppWallet = appWallet
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun setOnclickListener(onclickListener: View.OnClickListener?) {
        this.mClickListener = onclickListener
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            17 -> this.setAppWallet(variable as AppWallet?)
            // Id 1 is reported as handled, but the value is neither stored nor marks anything
            // dirty.
            1 -> { val chestRepository = variable as ChestRepository? }
            10 -> setOnclickListener(variable as View.OnClickListener?)
            else -> return false
        }
        return true
    }

    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field 0 is the coin LiveData registered in executeBindings; other field ids are
        // ignored.
        if (localFieldId != 0) {
            return false
        }
        val viewModelCoinLive = `object` as MutableLiveData<*>?
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    final override fun executeBindings() {
        val dirty: Long
        synchronized(this) {
            dirty = mDirtyFlags
            mDirtyFlags = 0
        }
        val baseViewModel = this.mAppWallet
        val onclickListener = this.mClickListener
        // Mask 0x13 covers a coin change, a new wallet and a full invalidate. For example, setting
        // only a listener gives 0x8 and skips the coin work.
        val dirtyCoin = dirty and 0x13L
        val stringValueOfViewModelCoinLiveGetValueSafeUnbox: Int
        if (dirtyCoin != 0L) {
            val coinLive: LiveData<*>? = baseViewModel?.coinLive
            // Replaces whatever LiveData slot 0 observed before, so a new wallet's coinLive is
            // watched and a null wallet stops observation. LiveData only delivers values once the
            // binding has a lifecycle owner.
            updateLiveDataRegistration(0, coinLive)
            // safeUnbox turns a null value into 0. A value of 250 shows "250", while a null wallet
            // or an unset value shows "0".
            stringValueOfViewModelCoinLiveGetValueSafeUnbox = ViewDataBinding.safeUnbox(coinLive?.value as Int?)
        } else {
            // This 0 never reaches the view, since the text update below uses the same mask.
            stringValueOfViewModelCoinLiveGetValueSafeUnbox = 0
        }
        if ((dirty and 0x18L) != 0L) {
            // One handler receives clicks from all six views.
            this.textView.setOnClickListener(onclickListener)
            this.constraintLayout.setOnClickListener(onclickListener)
            this.animationView1.setOnClickListener(onclickListener)
            this.animationView2.setOnClickListener(onclickListener)
            this.imageView.setOnClickListener(onclickListener)
            this.blFrameLayout.setOnClickListener(onclickListener)
        }
        if (dirtyCoin != 0L) {
            val countTextSetTextStringValueOf = stringValueOfViewModelCoinLiveGetValueSafeUnbox.toString()
            // Only touch the view when the shown text actually changes
            if (!this.countText.text.contentEquals(countTextSetTextStringValueOf)) {
                this.countText.text = countTextSetTextStringValueOf
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = run {
            // Slots 8 to 20 are found by id; lower slots are tagged views from the layout.
            val i = SparseIntArray(); i.put(R.id.pauseNative, 8); i.put(R.id.viewPager, 9); i.put(R.id.bannerContainer, 10); i.put(R.id.balance_bar, 11); i.put(R.id.tvBox2Timer, 12); i.put(R.id.spinView2Tag, 13); i.put(R.id.spinView1Tag, 14); i.put(R.id.clock, 15); i.put(R.id.clockBo, 16); i.put(R.id.treasureWalletProgress, 17); i.put(R.id.box1EarnView, 18); i.put(R.id.tvBox1Earn, 19); i.put(R.id.bottomNativeView, 20); i
        }
    }
}
