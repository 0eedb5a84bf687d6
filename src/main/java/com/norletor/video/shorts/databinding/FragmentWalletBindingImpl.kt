/*
 * Binds a wallet screen layout to a sign-in state, a task view model, a loading flag and a click
 * listener, tracking what changed in one Long dirty mask. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears the mask under
 * the lock, reads only the sources whose bits are set, re-registers LiveData observers, then
 * pushes values into views. Bits 0x1 to 0x100 stand for the nine observed LiveData fields, 0x400,
 * 0x1000, 0x2000 and 0x4000 for the four bound variables, and 0x8000 for a full rebind, so each
 * view write is guarded by the bits of the sources it reads.
 */
package com.norletor.video.shorts.databinding

import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.pridara.TaskView
import image.bindData
import image.setVisible
import app.model2.TaskData
import app.reflect.MiscUtils
import app.settings.AppWallet
import app.settings.SignInState
import ads.NativeAdView2
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.norletor.video.shorts.R
import com.ruffian.library.widget.RImageView
import viewmodel.RewardViewModel
import viewmodel.TaskViewModel

class FragmentWalletBindingImpl : FragmentWalletBinding {
    val rootLayout: ConstraintLayout
    /**
     * Starts at -1, with every bit set, and is replaced by the full-rebind bit 0x8000 when
     * invalidateAll runs at the end of construction; after that, every read and write happens
     * inside synchronized(this), so setters and the rebind pass never see a half-updated mask.
     */
    var mDirtyFlags: Long = -1

    /**
     * mapBindings walks root into a 37-slot array, placing the views listed in sViewsWithIds at
     * slots 17 to 36 and the layout's binding-tagged views at the lower slots, then passes the
     * array to the private constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            37,
            null,
            sViewsWithIds
        )
    )

    /**
     * Casts fixed slots to the parent binding's typed view fields; the slot order given to super
     * must match that parent's constructor parameters, or views end up in the wrong fields. Slot 4
     * is not passed up and is kept here as rootLayout.
     */
    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, bindings[9] as TaskView?,
        bindings[28] as FrameLayout?,
        bindings[3] as TextView?,
        bindings[8] as BLTextView?, bindings[7] as BLTextView?,
        bindings[2] as ConstraintLayout?,
        bindings[15] as TaskView?,
        bindings[16] as TaskView?, bindings[19] as RImageView?,
        bindings[1] as LinearLayout?, bindings[36] as NativeAdView2?,
        bindings[11] as TaskView?, bindings[12] as TaskView?,
        bindings[13] as TaskView?, bindings[0] as NestedScrollView?, bindings[34] as RecyclerView?,
        bindings[14] as TaskView?, bindings[23] as TextView?, bindings[20] as BLTextView?,
        bindings[25] as TextView?, bindings[27] as TextView?, bindings[10] as TaskView?,
        bindings[5] as BLTextView?, bindings[6] as BLTextView?
    ) {
        // Clears the binding tags that mapBindings used to find views; primaryButton instead gets
        // the marker "btSignIn", which executeBindings checks before changing its text.
        balanceCard.setTag(null)
        titleView.setTag(null)
        primaryButton.setTag("btSignIn")
        secondaryButton.setTag(null)
        headerLayout.setTag(null)
        incomeCard.setTag(null)
        expenseCard.setTag(null)
        infoLayout.setTag(null)
        rootLayout = bindings[4] as ConstraintLayout
        rootLayout.setTag(null)
        rechargeCard.setTag(null)
        withdrawCard.setTag(null)
        transferCard.setTag(null)
        contentScroll.setTag(null)
        bannerCard.setTag(null)
        footerCard.setTag(null)
        confirmButton.setTag(null)
        cancelButton.setTag(null)
        // invalidateAll has to come after every view field is assigned, because the rebind it
        // schedules writes to all of them.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Overwrites the mask with 0x8000 alone; every guard in executeBindings includes that bit, so
     * the next pass reads all sources and rewrites all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000
        }
        requestRebind()
    }

    /**
     * Stays true while any bit is set, until executeBindings zeroes the mask.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Routes a layout variable id to its setter and returns whether the id belongs to this layout.
     * Ids 17 and 7 are accepted but store nothing and mark nothing dirty. Id 4 is cast to a
     * non-null Boolean, so callers must pass a real Boolean for it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (17 == variableId) {
            // declared in the layout but not bound; only the type is checked
            variable as AppWallet?
        } else if (12 == variableId) {
            this.setWalletInfo(variable as SignInState?)
        } else if (7 == variableId) {
            // declared in the layout but not bound; only the type is checked
            variable as RewardViewModel?
        } else if (4 == variableId) {
            this.setIsLoading(variable as Boolean)
        } else if (14 == variableId) {
            this.setWithdrawInfo(variable as TaskViewModel?)
        } else if (10 == variableId) {
            this.setOnclickListener(variable as View.OnClickListener?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Each of the four setters keeps the same order: store the value, set its dirty bit under the
     * lock, notify property listeners with the variable id, then request a rebind. walletInfo uses
     * bit 0x400 and id 12.
     */
    override fun setWalletInfo(walletInfo: SignInState?) {
        this.mWalletInfo = walletInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Bit 0x1000, id 4. It is only tested through the 0x9000 guard, which drives headerLayout and
     * rootLayout.
     */
    override fun setIsLoading(value: Boolean) {
        this.mIsLoading = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    /**
     * Bit 0x2000, id 14. Every task guard has the form 0xA000 plus that task's bit, so a new
     * withdrawInfo re-reads and re-registers all eight task LiveData fields.
     */
    override fun setWithdrawInfo(withdrawInfo: TaskViewModel?) {
        this.mWithdrawInfo = withdrawInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Bit 0x4000, id 10. Only the 0xC000 guard uses it, and that guard re-attaches the listener to
     * six views.
     */
    override fun setOnclickListener(onclickListener: View.OnClickListener?) {
        this.mOnclickListener = onclickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    /**
     * Called by the data binding runtime when an observer registered through
     * updateLiveDataRegistration fires; localFieldId is the id given at registration. Returning
     * true asks for a rebind. Example: collectTask is registered as 3, so its change sets 0x8, and
     * the next pass rebinds incomeCard through the 0xA008 guard.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeWithdrawInfoVideoTask(observable as MutableLiveData<TaskData>?, fieldId)
            1 -> return onChangeWalletInfoSignInLive(observable as MutableLiveData<Boolean>?, fieldId)
            2 -> return onChangeWithdrawInfoAdTask(observable as MutableLiveData<TaskData>?, fieldId)
            3 -> return onChangeWithdrawInfoCollectTask(observable as MutableLiveData<TaskData>?, fieldId)
            4 -> return onChangeWithdrawInfoDownloadTask(observable as MutableLiveData<TaskData>?, fieldId)
            5 -> return onChangeWithdrawInfoNewsClickTask(observable as MutableLiveData<TaskData>?, fieldId)
            6 -> return onChangeWithdrawInfoNewUserTask(observable as MutableLiveData<TaskData>?, fieldId)
            7 -> return onChangeWithdrawInfoNewsReadTask(observable as MutableLiveData<TaskData>?, fieldId)
            8 -> return onChangeWithdrawInfoTreasureTask(observable as MutableLiveData<TaskData>?, fieldId)
        }
        return false
    }

    /**
     * Each onChange handler sets its bit only for fieldId 0, the id data binding uses for a
     * whole-value change, and returns false for any other fieldId. videoTask is bit 0x1 and feeds
     * footerCard.
     */
    private fun onChangeWithdrawInfoVideoTask(
        withdrawInfoVideoTask: MutableLiveData<TaskData>?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * signInLive is localFieldId 1 and bit 0x2, which together with 0x8400 forms the 0x8402 guard
     * for primaryButton.
     */
    private fun onChangeWalletInfoSignInLive(walletInfoSignInLive: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeWithdrawInfoCollectTask(
        withdrawInfoCollectTask: MutableLiveData<TaskData>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeWithdrawInfoDownloadTask(
        withdrawInfoDownloadTask: MutableLiveData<TaskData>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeWithdrawInfoNewsClickTask(
        withdrawInfoNewsClickTask: MutableLiveData<TaskData>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeWithdrawInfoNewUserTask(
        withdrawInfoNewUserTask: MutableLiveData<TaskData>?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeWithdrawInfoNewsReadTask(
        withdrawInfoNewsReadTask: MutableLiveData<TaskData>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * adTask is localFieldId 2 and bit 0x4; its guard 0xA004 feeds balanceCard.
     */
    private fun onChangeWithdrawInfoAdTask(withdrawInfoAdTask: MutableLiveData<TaskData>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeWithdrawInfoTreasureTask(
        withdrawInfoTreasureTask: MutableLiveData<TaskData>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * The dirty mask is copied and zeroed in a single locked step, so bits set by setters during
     * this pass remain for the next one. Sources are then read and views written under matching
     * guards. The locals start as null or false, so when a guard matches but its source is absent,
     * the view receives null or false.
     */
    override fun executeBindings() {
        var videoTaskWithdrawInfoVideoTask: TaskData? = null
        var collectTaskWithdrawInfoCollectTask: TaskData? = null
        var signInLiveWalletInfoSignInLive = false
        var downloadTaskWithdrawInfoDownloadTask: TaskData? = null
        var newsReadTaskWithdrawInfoNewsReadTask: TaskData? = null
        var newUserTaskWithdrawInfoNewUserTask: TaskData? = null
        var adTaskWithdrawInfoAdTask: TaskData? = null
        var newsClickTaskWithdrawInfoNewsClickTask: TaskData? = null
        var treasureTaskWithdrawInfoTreasureTask: TaskData? = null
        var andLocalVar0: Boolean
        val dirtyFlags: Long
        var isLoadingLocalVar: Boolean
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val walletInfo = this.mWalletInfo
        val isLoading = this.mIsLoading
        val withdrawInfo = this.mWithdrawInfo
        val clickListener = this.mOnclickListener
        andLocalVar0 = false
        // 0x8402 means a full rebind, a new walletInfo, or a signInLive change. The LiveData comes
        // from a static getter on SignInState, so walletInfo only decides whether it is read at
        // all; registering null removes the earlier observer, and safeUnbox turns a null value
        // into false.
        if (dirtyFlags and 0x8402L != 0L) {
            // read walletInfo.signInLive
            val signInLiveLocalVar: LiveData<Boolean>? = if (walletInfo != null) SignInState.getSignInLive() else null
            updateLiveDataRegistration(1, signInLiveLocalVar)
            signInLiveWalletInfoSignInLive = ViewDataBinding.safeUnbox(signInLiveLocalVar?.value)
        }
        // 0x9000 means a full rebind or a new isLoading. andLocalVar0 holds the negation, so the
        // two layouts below get opposite flags.
        if (dirtyFlags and 0x9000L != 0L) {
            isLoadingLocalVar = isLoading
            andLocalVar0 = !isLoadingLocalVar
        }
        // 0xA1FD is the union of the eight task guards below: a full rebind, a new withdrawInfo,
        // or any task LiveData bit, which covers every bit from 0x1 to 0x100 except 0x2.
        if (dirtyFlags and 0xA1FDL != 0L) {
            // Each task block re-registers its LiveData under the localFieldId that onFieldChange
            // maps back to the same bit; a null withdrawInfo registers null and leaves that task
            // value null.
            if (dirtyFlags and 0xA001L != 0L) {
                // read withdrawInfo.videoTask
                val videoTaskLocalVar: LiveData<TaskData>? = if (withdrawInfo != null) withdrawInfo.videoTask else null
                updateLiveDataRegistration(0, videoTaskLocalVar)
                videoTaskWithdrawInfoVideoTask = videoTaskLocalVar?.value
            }
            if (dirtyFlags and 0xA008L != 0L) {
                // read withdrawInfo.collectTask
                val collectTaskLocalVar: LiveData<TaskData>? = if (withdrawInfo != null) withdrawInfo.collectTask else null
                updateLiveDataRegistration(3, collectTaskLocalVar)
                collectTaskWithdrawInfoCollectTask = collectTaskLocalVar?.value
            }
            if (dirtyFlags and 0xA010L != 0L) {
                // read withdrawInfo.downloadTask
                val downloadTaskLocalVar: LiveData<TaskData>? = if (withdrawInfo != null) withdrawInfo.downloadTask else null
                updateLiveDataRegistration(4, downloadTaskLocalVar)
                downloadTaskWithdrawInfoDownloadTask = downloadTaskLocalVar?.value
            }
            if (dirtyFlags and 0xA080L != 0L) {
                // read withdrawInfo.newsReadTask
                val newsReadTaskLocalVar: LiveData<TaskData>? = if (withdrawInfo != null) withdrawInfo.newsReadTask else null
                updateLiveDataRegistration(7, newsReadTaskLocalVar)
                newsReadTaskWithdrawInfoNewsReadTask = newsReadTaskLocalVar?.value
            }
            if (dirtyFlags and 0xA040L != 0L) {
                // read withdrawInfo.newUserTask
                val newUserTaskLocalVar: LiveData<TaskData>? = if (withdrawInfo != null) withdrawInfo.newUserTask else null
                updateLiveDataRegistration(6, newUserTaskLocalVar)
                newUserTaskWithdrawInfoNewUserTask = newUserTaskLocalVar?.value
            }
            if (dirtyFlags and 0xA004L != 0L) {
                // read withdrawInfo.adTask
                val adTaskLocalVar: LiveData<TaskData>? = if (withdrawInfo != null) withdrawInfo.adTask else null
                updateLiveDataRegistration(2, adTaskLocalVar)
                adTaskWithdrawInfoAdTask = adTaskLocalVar?.value
            }
            if (dirtyFlags and 0xA020L != 0L) {
                // read withdrawInfo.newsClickTask
                val newsClickTaskLocalVar: LiveData<TaskData>? = if (withdrawInfo != null) withdrawInfo.newsClickTask else null
                updateLiveDataRegistration(5, newsClickTaskLocalVar)
                newsClickTaskWithdrawInfoNewsClickTask = newsClickTaskLocalVar?.value
            }
            if (dirtyFlags and 0xA100L != 0L) {
                // read withdrawInfo.treasureTask
                val treasureTaskLocalVar: LiveData<TaskData>? = if (withdrawInfo != null) withdrawInfo.treasureTask else null
                updateLiveDataRegistration(8, treasureTaskLocalVar)
                treasureTaskWithdrawInfoTreasureTask = treasureTaskLocalVar?.value
            }
        }
        // batch finished
        if (dirtyFlags and 0xC000L != 0L) {
            // 0xC000 means a full rebind or a new listener. The same listener, possibly null, goes
            // to all six views, so the listener has to tell them apart by the view it receives.
            titleView.setOnClickListener(clickListener)
            primaryButton.setOnClickListener(clickListener)
            secondaryButton.setOnClickListener(clickListener)
            infoLayout.setOnClickListener(clickListener)
            confirmButton.setOnClickListener(clickListener)
            cancelButton.setOnClickListener(clickListener)
        }
        if (dirtyFlags and 0xA004L != 0L) {
            // Each card is rebound only when its own task bit, withdrawInfo or a full rebind is
            // dirty, so one task's change leaves the other cards untouched.
            bindData(balanceCard, adTaskWithdrawInfoAdTask)
        }
        if (dirtyFlags and 0x8402L != 0L) {
            // Example: signInLive true gives an enabled button, a theme to theme_sec gradient and
            // the sign_in text; false gives a disabled button, a grey gradient and the signed
            // text. A new drawable with 20dp corners and a 1dp white stroke is built on every pass
            // through this guard.
            primaryButton.isEnabled = signInLiveWalletInfoSignInLive
            val builder = DrawableCreator.Builder()
                .setCornersRadius(
                    MiscUtils.dpToPx(20)
                )
                .setStrokeColor(primaryButton.getContext().getColor(R.color.white))
                .setStrokeWidth(MiscUtils.dpToPx(1))
                .setGradientAngle(90)
            if (signInLiveWalletInfoSignInLive) {
                builder.setGradientColor(
                    primaryButton.getContext().getColor(R.color.theme),
                    primaryButton.getContext().getColor(R.color.theme_sec)
                )
            } else {
                builder.setGradientColor(Color.parseColor("#676666"), Color.parseColor("#797979"))
            }
            primaryButton.background = builder.build()
            // The text changes only while the "btSignIn" tag set in the constructor is still on
            // the button.
            if (primaryButton.tag == "btSignIn") {
                val signInLiveWalletInfoSignInLive1 = signInLiveWalletInfoSignInLive
                primaryButton.setText(
                    primaryButton.getContext().getString(
                        if (signInLiveWalletInfoSignInLive1) R.string.sign_in
                        else
                            R.string.signed
                    ) )
            }
        }
        if (dirtyFlags and 0x9000L != 0L) {
            // isLoading true passes true for headerLayout and false for rootLayout; false gives
            // the reverse.
            setVisible(headerLayout, isLoading)
            setVisible(rootLayout, andLocalVar0)
        }
        if (dirtyFlags and 0xA008L != 0L) {
            bindData(incomeCard, collectTaskWithdrawInfoCollectTask)
        }
        if (dirtyFlags and 0xA010L != 0L) {
            bindData(expenseCard, downloadTaskWithdrawInfoDownloadTask)
        }
        if (dirtyFlags and 0xA040L != 0L) {
            bindData(rechargeCard, newUserTaskWithdrawInfoNewUserTask)
        }
        if (dirtyFlags and 0xA020L != 0L) {
            bindData(withdrawCard, newsClickTaskWithdrawInfoNewsClickTask)
        }
        if (dirtyFlags and 0xA080L != 0L) {
            bindData(transferCard, newsReadTaskWithdrawInfoNewsReadTask)
        }
        if (dirtyFlags and 0xA100L != 0L) {
            bindData(bannerCard, treasureTaskWithdrawInfoTreasureTask)
        }
        if (dirtyFlags and 0xA001L != 0L) {
            bindData(footerCard, videoTaskWithdrawInfoVideoTask)
        }
    }

    companion object {
        /**
         * Maps ids of views the layout does not bind to slots 17 to 36, so mapBindings can place
         * them in the array; the constructor reads slots 19, 20, 23, 25, 27, 28, 34 and 36 from
         * this range.
         */
        val sViewsWithIds: SparseIntArray

        init {
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.bgTop, 17)
            viewsWithIds.put(R.id.topView, 18)
            viewsWithIds.put(R.id.iv_avatar, 19)
            viewsWithIds.put(R.id.tv_user_name, 20)
            viewsWithIds.put(R.id.balance, 21)
            viewsWithIds.put(R.id.coinLayout, 22)
            viewsWithIds.put(R.id.tvUserCoin, 23)
            viewsWithIds.put(R.id.new_coin_layout, 24)
            viewsWithIds.put(R.id.user_coin, 25)
            viewsWithIds.put(R.id.new_paper_layout, 26)
            viewsWithIds.put(R.id.user_paper, 27)
            viewsWithIds.put(R.id.banner_container, 28)
            viewsWithIds.put(R.id.signLayout, 29)
            viewsWithIds.put(R.id.checkInLayout, 30)
            viewsWithIds.put(R.id.t1, 31)
            viewsWithIds.put(R.id.t2, 32)
            viewsWithIds.put(R.id.btRule, 33)
            viewsWithIds.put(R.id.rvSign, 34)
            viewsWithIds.put(R.id.t3, 35)
            viewsWithIds.put(R.id.nativeView, 36)
            sViewsWithIds = viewsWithIds
        }
    }
}
