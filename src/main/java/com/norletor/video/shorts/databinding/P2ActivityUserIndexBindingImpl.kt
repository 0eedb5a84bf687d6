/*
 * Binds a user index screen to a UserIndexViewModel and a click listener through Android data
 * binding. The private constructor receives the array built by ViewDataBinding.mapBindings and
 * casts its entries into the views the superclass exposes. Indexes 0 to 5 are the root and the
 * views bound in init, and 6 to 15 come from sViewsWithIds. Each setter stores its variable, sets
 * a dirty bit under a lock on this and requests a rebind. executeBindings later takes and clears
 * those bits, then writes only the views that depend on them; invalidateAll in init makes the
 * first pass write every view.
 */
package com.norletor.video.shorts.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.drake.statelayout.StateLayout
import com.norletor.video.shorts.R
import com.ruffian.library.widget.RImageView
import image.ImageLoader
import model.UserIndexViewModel

class P2ActivityUserIndexBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : P2ActivityUserIndexBinding(
    component,
    view,
    bindings[1] as ImageView,
    bindings[5] as TextView,
    bindings[11] as FrameLayout,
    bindings[8] as ProgressBar,
    bindings[6] as LinearLayout,
    bindings[13] as RecyclerView,
    bindings[14] as RecyclerView,
    bindings[15] as RecyclerView,
    bindings[10] as RecyclerView,
    bindings[12] as RecyclerView,
    bindings[9] as StateLayout,
) {
    // 0x1: view model, 0x2: click listener, 0x4: full rebind
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Avatar image at binding index 2, reloaded through ImageLoader.loadAvatar whenever the view
     * model or a full rebind is pending.
     */
    @JvmField
    val avatarView: RImageView
    /**
     * Badge at index 3, shown only when the view model's subscribed flag is true and set to GONE
     * otherwise.
     */
    @JvmField
    val badgeView: ImageView
    /**
     * Nickname text at index 4.
     */
    @JvmField
    val nameView: TextView

    /**
     * Maps 16 views, which is the highest index cast above (15) plus one; a smaller count would
     * make those casts index outside the array.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds),
    )

    /**
     * mapBindings finds views through their binding tags, so once they are cast each bound view's
     * tag is reset to null.
     */
    init {
        // the toolbar view must still be a LinearLayout
        bindings[7] as LinearLayout
        this.backImage.setTag(null)
        this.titleText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        avatarView = bindings[2] as RImageView
        avatarView.setTag(null)
        badgeView = bindings[3] as ImageView
        badgeView.setTag(null)
        nameView = bindings[4] as TextView
        nameView.setTag(null)
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view)
        // Sets flag 0x4, which passes both the 0x5 and 0x6 masks in executeBindings, so the first
        // pass fills every bound view.
        invalidateAll()
    }

    /**
     * The field is assigned before the dirty bit is set, so the rebind this requests reads the new
     * view model; id 4 matches the case in setVariable.
     */
    override fun setViewModel(viewModel: UserIndexViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    /**
     * Same pattern as setViewModel, but with bit 0x2 and variable id 3.
     */
    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        this.mClickListener = clickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    /**
     * Reports true while any dirty bit remains, including the initial -1 before the first bind.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    /**
     * Replaces all bits instead of adding to them, since 0x4 alone already covers every mask
     * checked in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Routes generic variable ids to the typed setters and returns false for any other id so the
     * caller can tell it was not accepted; a value of the wrong type fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            4 -> {
                setViewModel(variable as UserIndexViewModel?)
            }

            3 -> {
                setOnClickListener(variable as View.OnClickListener?)
            }

            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    /**
     * The flags are copied and cleared under the lock, so a setter that runs during this pass sets
     * fresh bits for the next pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelSelected = false
        var viewModelIcon: String? = null
        var viewModelNickName: String? = null
        var clickListener = this.mClickListener
        val viewModel = this.mViewModel
        var viewModelIsOfficialViewVISIBLEViewGONE = 0

        // Mask 0x5 means the view model or a full rebind; after setOnClickListener alone the flags
        // are 0x2, so this block is skipped and only the listener is rebound.
        if ((dirtyFlags and 0x5L) != 0L) {
            // A null view model leaves the defaults: not subscribed, with a null avatar and a null
            // nickname.
            if (viewModel != null) {
                viewModelSelected = viewModel.subscribed
                viewModelIcon = viewModel.avatar
                viewModelNickName = viewModel.nickName
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                if (viewModelSelected) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
            viewModelIsOfficialViewVISIBLEViewGONE = if (viewModelSelected) View.VISIBLE else View.GONE
        }
        // Mask 0x6 means the click listener or a full rebind.
        if ((dirtyFlags and 0x6L) != 0L) {
            this.backImage.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            this.titleText.setSelected(viewModelSelected)
            val context: Context = this.titleText.context
            val subscribeText: String
            val subscribePrefix: String
            // With subscribed true the button reads the check prefix plus R.string.t_subscribed;
            // with false it reads "+ " plus R.string.t_subscribe.
            if (viewModelSelected) {
                subscribeText = context.getString(R.string.t_subscribed)
                subscribePrefix = "\u221a "
            } else {
                subscribeText = context.getString(R.string.t_subscribe)
                subscribePrefix = "+ "
            }
            this.titleText.text = subscribePrefix + subscribeText
            ImageLoader.loadAvatar(avatarView, viewModelIcon)
            this.badgeView.setVisibility(viewModelIsOfficialViewVISIBLEViewGONE)
            TextViewBindingAdapter.setText(this.nameView, viewModelNickName)
        }
    }

    companion object {
        // views with ids but no binding expressions, mapped to their binding index
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Each id maps to the array index the constructor casts; for example rvRecommend at 10
         * becomes a RecyclerView and stateLayout at 9 becomes a StateLayout.
         */
        init {
            sViewsWithIds.put(R.id.rootLayout, 6)
            sViewsWithIds.put(R.id.tb, 7)
            sViewsWithIds.put(R.id.pb, 8)
            sViewsWithIds.put(R.id.stateLayout, 9)
            sViewsWithIds.put(R.id.rvRecommend, 10)
            sViewsWithIds.put(R.id.nativeContainer, 11)
            sViewsWithIds.put(R.id.rvTab, 12)
            sViewsWithIds.put(R.id.rvAll, 13)
            sViewsWithIds.put(R.id.rvHot, 14)
            sViewsWithIds.put(R.id.rvRecent, 15)
        }
    }
}
