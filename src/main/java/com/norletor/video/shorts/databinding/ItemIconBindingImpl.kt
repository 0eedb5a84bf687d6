/*
 * Binds an IconTitleState to an icon tile: executeBindings hands the icon resource id to
 * IconBinder.setIcon, sets the title, and hides the content container when isDef is true.
 * setVariable stores the state and sets dirty bit 1, and invalidateAll sets bit 2; both then
 * request a rebind. Each pass reads and clears mDirtyFlags under the lock first. Nothing inside
 * the state is observed, so edits show only after it is set again or the binding is invalidated.
 */
package com.norletor.video.shorts.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import util.IconBinder
import com.ruffian.library.widget.RImageView
import app.model2.IconTitleState

class ItemIconBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : ItemIconBinding(
    bindingComponent,
    root,
    bindings[0] as LinearLayout
) {
    /**
     * Bit 1 means a new state and bit 2 a full invalidation; any bit in mask 3 triggers the view
     * updates.
     */
    var mDirtyFlags: Long
    val iconImage: RImageView
    val labelText: TextView
    val contentContainer: LinearLayout

    /**
     * Four slots are mapped, all found by tag: the root layout at 0 and the three views below at 1
     * to 3.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 4, null, null)
    )

    public override fun executeBindings() {
        val j: Long
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0
        }
        var str: String? = null
        var z = false
        val i: Int
        val iconTitleState = mIconData
        if (j and 3L != 0L) {
            val iconState =
                if (iconTitleState != null) iconTitleState.iconState else null
            str = iconTitleState?.title
            z = iconTitleState?.isDef ?: false
            // A null state, or a null iconState, passes resource id 0 to IconBinder.setIcon.
            i = iconState?.iconRes ?: 0
        } else {
            i = 0
        }
        if (j and 3L != 0L) {
            IconBinder.setIcon(iconImage, i)
            TextViewBindingAdapter.setText(labelText, str)
            val linearLayout = contentContainer
            // isDef true gives 4 (View.INVISIBLE), which hides the container but keeps its space;
            // false gives 0 (View.VISIBLE).
            val i2 = if (z) 4 else 0
            linearLayout.setVisibility(i2)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        // Only variable id 6 is accepted; others return false.
        if (6 != i) {
            return false
        }
        mIconData = obj as IconTitleState?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(6)
        super.requestRebind()
        return true
    }

    /**
     * Always false, so only setVariable or invalidateAll can cause a rebind.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    init {
        // All bits are set until invalidateAll narrows them to 2. The tag clears below follow
        // mapping, and setRootTag stores this binding on the root view.
        mDirtyFlags = -1
        val rImageView: RImageView = bindings[1] as RImageView
        iconImage = rImageView
        val textView: TextView = bindings[2] as TextView
        labelText = textView
        val linearLayout: LinearLayout = bindings[3] as LinearLayout
        contentContainer = linearLayout
        iconContainer.setTag(null as Any?)
        rImageView.setTag(null as Any?)
        textView.setTag(null as Any?)
        linearLayout.setTag(null as Any?)
        setRootTag(root)
        invalidateAll()
    }
}
