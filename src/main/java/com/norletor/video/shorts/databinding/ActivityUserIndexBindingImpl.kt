/*
 * Binds the user page header to a User and a click listener. Setting either one ORs a dirty bit
 * and requests a rebind: 0x1 for the user and 0x2 for the listener, while invalidateAll sets 0x4.
 * executeBindings snapshots and clears the bits under the object's lock. The masks 0x5 and 0x6 let
 * each part rebind on its own change or on a full invalidate, so a new listener never reloads the
 * avatar and a new user never reassigns the listener. setVariable routes ids 16 and 9 to these
 * setters.
 */
package com.norletor.video.shorts.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import ads.NativeAdView2
import com.drake.brv.PageRefreshLayout
import com.norletor.video.shorts.R
import com.ruffian.library.widget.RImageView
import app.db.entity.User
import app.image.loadAvatar

open class ActivityUserIndexBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ActivityUserIndexBinding(bindingComponent, root, bindings[1] as ImageView?, bindings[5] as TextView?, bindings[11] as NativeAdView2?, bindings[9] as PageRefreshLayout?, bindings[8] as ProgressBar?, bindings[6] as LinearLayout?, bindings[13] as RecyclerView?, bindings[14] as RecyclerView?, bindings[15] as RecyclerView?, bindings[10] as RecyclerView?, bindings[12] as RecyclerView?) {
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * coverImage, badgeView and titleText2 come from slots 2, 3 and 4 through non-null casts, so
     * the layout must provide those views or construction throws.
     */
    @JvmField
    val coverImage: RImageView
    @JvmField
    val badgeView: ImageView
    @JvmField
    val titleText2: TextView

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds))

    init {
        val tbLayout = bindings[7] as LinearLayout?
        this.backImage.tag = null
        this.titleText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.coverImage = bindings[2] as RImageView
        this.coverImage.setTag(null)
        this.badgeView = bindings[3] as ImageView
        this.badgeView.setTag(null)
        this.titleText2 = bindings[4] as TextView
        this.titleText2.setTag(null)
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
        synchronized(this) { mDirtyFlags = 0x4L }
        this.requestRebind()
    }

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        this.mOnClickListener = onClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    final override fun setViewModel(viewModel: User?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * Returns false for any other id, so the caller knows the variable does not belong to this
     * layout.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            16 -> this.setViewModel(variable as User?)
            9 -> setOnClickListener(variable as View.OnClickListener?)
            else -> return false
        }
        return true
    }

    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    final override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = mDirtyFlags
            mDirtyFlags = 0
        }
        val baseVm = this.mViewModel
        val onClickListener = this.mOnClickListener
        // Non-zero when the user changed (0x1) or everything was invalidated (0x4). For example, a
        // setOnClickListener call alone gives 0x2, which fails this mask.
        val dirtyViewModel = dirty and 0x5L
        var avatarLink: String? = null
        var subscribed = false
        val userName: String?
        val badgeVisibility: Int
        if (dirtyViewModel != 0L) {
            // A null user leaves avatarLink and userName null and subscribed false. That shows the
            // subscribe text, hides the badge and passes null to loadAvatar.
            if (baseVm != null) {
                avatarLink = baseVm.avatarLink
                userName = baseVm.userName
                subscribed = baseVm.subscribed
            } else {
                userName = null
            }
            if (dirtyViewModel != 0L) {
                dirty = dirty or (if (subscribed) 0x10L else 0x8L)
            }
            badgeVisibility = if (subscribed) View.VISIBLE else View.GONE
        } else {
            // These defaults never reach the views, because the block at the end uses the same 0x5
            // mask that was zero here.
            userName = null
            badgeVisibility = 0
        }
        // Mask 0x6 is the listener bit or a full invalidate, so a user change alone does not
        // reassign the back button's listener.
        if ((dirty and 0x6L) != 0L) { this.backImage.setOnClickListener(onClickListener) }
        if ((dirty and 0x5L) != 0L) {
            this.titleText.isSelected = subscribed
            this.titleText.text = if (subscribed) {
                "\u221a ${titleText.context.getString(R.string.t_subscribed)}"
            } else {
                "+ ${titleText.context.getString(R.string.t_subscribe)}"
            }
            this.coverImage.loadAvatar(avatarLink)
            this.badgeView.visibility = badgeVisibility
            TextViewBindingAdapter.setText(this.titleText2, userName)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = run {
            // Slots 6 to 15 are found by id. Slots 0 to 5 are the tagged views handled in init and
            // in the superclass call.
            val i = SparseIntArray(); i.put(R.id.rootLayout, 6); i.put(R.id.tb, 7); i.put(R.id.pb, 8); i.put(R.id.pageRefresh, 9); i.put(R.id.rvRecommend, 10); i.put(R.id.nativeView, 11); i.put(R.id.rvTab, 12); i.put(R.id.rvAll, 13); i.put(R.id.rvHot, 14); i.put(R.id.rvRecent, 15); i
        }
    }
}
