/*
 * Binds the settings page's logo and a shared click listener. Unlike the other bindings here, it
 * receives its views through the public constructor, starts with no dirty bits and does not
 * invalidate itself. Nothing is bound until invalidateAll or setOnClickListener runs.
 * setOnClickListener ORs bit 0x1 and invalidateAll sets 0x2. executeBindings loads the logo only
 * for 0x2 and reassigns listeners for either bit.
 */
package com.norletor.video.shorts.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.ImageViewBindingAdapter
import app.billing.SessionHelper
import com.norletor.video.shorts.R
import com.ruffian.library.widget.RImageView
import java.util.Locale
import state.FlowState

open class FragmentMeBindingImpl(
    bindingComponent: DataBindingComponent?, root: View, appIcon: RImageView?, conSettingLanguage: LinearLayout?,
    conSettingShare: LinearLayout?, llDataSave: LinearLayout?, llFastV: LinearLayout?, conShapeViewPro: ConstraintLayout?,
    switchFaster: SwitchCompat?, switchLock: SwitchCompat?, switchSaver: SwitchCompat?, verName: TextView?
) : FragmentMeBinding(bindingComponent, root, appIcon, conSettingLanguage, conSettingShare, llDataSave, llFastV, conShapeViewPro, switchFaster, switchLock, switchSaver, verName) {
    @JvmField
    var mDirtyFlags: Long = 0L

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    final override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2L }
        this.requestRebind()
    }

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        this.mClickListener = onClickListener
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    /**
     * Id 9 is the only variable; any other id returns false.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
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
        val onClickListener = this.mClickListener
        // Bit 0x2 is set only by invalidateAll, so a listener change alone never reloads the logo.
        val dirtyLogo = dirty and 0x2L
        val logoDrawable: Drawable?
        if (dirtyLogo != 0L) {
            val flowState: FlowState = SessionHelper.flowState
            // Language "ar" in any case selects icon_ar; every other language selects icon.
            val isArabic = Locale.getDefault().language.equals("ar", ignoreCase = true)
            if (dirtyLogo != 0L) {
                dirty = dirty or (if (isArabic) 0x8L else 0x4L)
            }
            logoDrawable = AppCompatResources.getDrawable(
                this.imageView.context, if (isArabic) R.drawable.icon_ar else R.drawable.icon)
        } else {
            logoDrawable = null
        }
        // Example: setOnClickListener alone gives 0x1, so only the three listeners are reassigned.
        // After invalidateAll, 0x2 passes both checks and the current listener is set, which may
        // still be null.
        val dirtyListener = 0x3L and dirty
        if ((dirty and 0x2L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, logoDrawable)
        }
        if (dirtyListener != 0L) {
            this.linearLayout1.setOnClickListener(onClickListener)
            this.linearLayout2.setOnClickListener(onClickListener)
            this.constraintLayout.setOnClickListener(onClickListener)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = run {
            // Assigns slots 5 to 15 by id, for example verName to slot 15.
            val i = SparseIntArray(); i.put(R.id.switchLock, 5); i.put(R.id.bgPro, 6); i.put(R.id.h056, 7); i.put(R.id.h71, 8); i.put(R.id.tvUnlock, 9); i.put(R.id.tvGoNow, 10); i.put(R.id.llFastV, 11); i.put(R.id.switchFaster, 12); i.put(R.id.llDataSave, 13); i.put(R.id.switchSaver, 14); i.put(R.id.verName, 15); i
        }
    }
}
