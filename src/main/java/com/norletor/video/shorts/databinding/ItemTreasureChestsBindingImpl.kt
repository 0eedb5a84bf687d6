/*
 * Binds a ChestData to a chest row: executeBindings shows the coin amount with a leading "+" and a
 * step label built from the step_d string resource. setVariable stores the item and sets dirty bit
 * 1, and invalidateAll sets bit 2; both then request a rebind. Each pass reads and clears
 * mDirtyFlags under the lock first. A missing resource or a bad format is caught, so the label
 * always gets some text once an item is bound.
 */
package com.norletor.video.shorts.databinding

import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.blankj.utilcode.util.Utils
import com.norletor.video.shorts.R
import java.util.IllegalFormatException
import app.model2.ChestData

class ItemTreasureChestsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : ItemTreasureChestsBinding(
    bindingComponent,
    root,
    bindings[1] as TextView
) {
    /**
     * Bit 1 means a new item and bit 2 a full invalidation; any bit in mask 3 updates the texts.
     */
    var mDirtyFlags: Long
    /**
     * Taken from slot 2, while the base class's label comes from slot 1.
     */
    val bonusText: TextView

    /**
     * Eight slots are mapped. sViewsWithIds places bg, leftView, rightView, btn and ivAdTag at 3
     * to 7; they are found but never bound here.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds)
    )

    public override fun executeBindings() {
        val j: Long
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0
        }
        var str: String? = null
        var str2: String? = null
        val chestData = mItem
        // A null item leaves both texts null, so the views are cleared.
        if (j and 3L != 0L && chestData != null) {
            // chestsCoins is appended to "+"; for example 50 gives "+50".
            str2 = "+" + chestData.chestsCoins
            val i = R.string.step_d
            // The step is converted to a String, so the template receives text as its single
            // argument; for example step 3 formats with "3".
            val step = chestData.chestsStep.toString()
            val formatArgs = arrayOf<Any?>(
                step
            )
            try {
                str = Utils.getApp().getString(i)
                if (str != null) {
                    try {
                        // If the template does not fit the argument, the exception is logged and
                        // the unformatted template is kept.
                        str = String.format(str, *formatArgs)
                    } catch (e: IllegalFormatException) {
                        e.printStackTrace()
                    }
                }
            } catch (e2: Resources.NotFoundException) {
                e2.printStackTrace()
                // If the resource is missing, the label falls back to the resource id number
                // written as text.
                str = i.toString()
            }
        }
        if (j and 3L != 0L) {
            TextViewBindingAdapter.setText(bonusText, str2)
            TextViewBindingAdapter.setText(label, str)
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
        mItem = obj as ChestData?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(6)
        super.requestRebind()
        return true
    }

    /**
     * Always false; fields of the item are not watched.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.bg, 3)
            sViewsWithIds.put(R.id.leftView, 4)
            sViewsWithIds.put(R.id.rightView, 5)
            sViewsWithIds.put(R.id.btn, 6)
            sViewsWithIds.put(R.id.ivAdTag, 7)
        }
    }

    init {
        // All bits are set, so a pass is pending until invalidateAll narrows them to 2.
        mDirtyFlags = -1
        val textView: TextView = bindings[2] as TextView
        bonusText = textView
        (bindings[0] as CardView).setTag(null as Any?)
        // The tags of the root card, the bonus text and the label are cleared after mapping.
        textView.setTag(null as Any?)
        label.setTag(null as Any?)
        setRootTag(root)
        // Schedules the first bind. With no item yet, both texts are set to null.
        invalidateAll()
    }
}
