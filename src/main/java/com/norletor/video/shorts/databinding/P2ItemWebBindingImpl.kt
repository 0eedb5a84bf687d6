/*
 * Binds a WebItem to a list row: the ImageView shows the item's icon resource and the RTextView
 * shows its title. Dirty bits record what needs refreshing. Setting the webItem variable raises
 * 0x1 and invalidateAll raises 0x2, and each then requests a rebind. executeBindings takes and
 * clears the bits under the object lock, reads the item once and writes both views.
 */
package com.norletor.video.shorts.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.ruffian.library.widget.RTextView

import web.WebItem

open class P2ItemWebBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : P2ItemWebBinding(bindingComponent, root, bindings[0] as LinearLayout) {

    // dirty flag
    @JvmField
    var mDirtyFlags = -1L

    // views
    @JvmField
    val mboundView1: ImageView

    @JvmField
    val mboundView2: RTextView

    /**
     * Tags are cleared so the views are not treated as unbound layout tags, and invalidateAll runs
     * last so the first frame always binds.
     */
    init {
        rootLayout.setTag(null)
        mboundView1 = bindings[1] as ImageView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as RTextView
        mboundView2.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings is asked for 3 views: index 0 is the root LinearLayout, 1 the ImageView and 2
     * the RTextView, matching the casts in init.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 2 is handled here; any other id returns false and leaves the dirty bits
        // alone.
        if (2 == variableId) {
            webItem = variable as WebItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public final override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var webItemIcon = 0
        val webItem = this.webItem
        var webItemTitle: String? = null

        // Mask 0x3 covers both bits: after invalidateAll the flags are 0x2, and 0x2 and 0x3 is
        // nonzero, so the views refresh even while webItem is null.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (webItem != null) {
                // read webItem.title
                webItemTitle = webItem.title
                // read webItem.icon
                webItemIcon = webItem.icon
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // A null item leaves icon at 0, which passes this check, so setImageResource(0) is
            // called; only a negative icon reaches setImageDrawable(null).
            if (webItemIcon > -1) {
                mboundView1.setImageResource(webItemIcon)
            } else {
                mboundView1.setImageDrawable(null)
            }
            // A null item leaves the title null, so the text is cleared.
            TextViewBindingAdapter.setText(mboundView2, webItemTitle)
        }
    }
    /* flag mapping
        flag 0 (0x1L): webItem
        flag 1 (0x2L): null
    flag mapping end*/
}
