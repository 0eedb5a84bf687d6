/*
 * Binds the splash screen's logo image to a drawable that depends on the locale. The secondary
 * constructor maps the inflated tree into four slots. The init block clears view tags and calls
 * invalidateAll, which sets dirty bit 0x1 and schedules a rebind. executeBindings takes and clears
 * the bits under the object's lock, and only when bit 0x1 was set does it load the logo for the
 * current default locale. No binding variables exist, so only another invalidateAll sets the bit
 * again.
 */
package com.norletor.video.shorts.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import app.billing.SessionHelper
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.norletor.video.shorts.R
import com.ruffian.library.widget.RImageView
import java.util.Locale
import state.FlowState

open class ActivitySplashBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ActivitySplashBinding(bindingComponent, root, bindings[3] as TextView?, bindings[1] as RImageView?, bindings[2] as RoundCornerProgressBar?) {
    /**
     * Starts with every bit set, so hasPendingBindings reports work before the first
     * executeBindings. Bit 0x1 is the only bit read when binding.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    init {
        this.logoImage.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.setRootTag(root)
        this.invalidateAll()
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
        synchronized(this) { mDirtyFlags = 0x1L }
        this.requestRebind()
    }

    /**
     * Reports every variable id as handled, yet stores nothing and requests no rebind.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean = true

    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    final override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and zeroing under the lock means a flag set during this pass stays for the next
        // pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val dirtyLogo = dirtyFlags and 0x1L
        val logoDrawable: Drawable?
        if (dirtyLogo != 0L) {
            val flowState: FlowState = SessionHelper.flowState
            // The check ignores case, so language "ar" or "AR" picks icon_ar and "en" picks icon.
            val isArabic = Locale.getDefault().language.equals("ar", ignoreCase = true)
            if (dirtyLogo != 0L) {
                dirtyFlags = dirtyFlags or (if (isArabic) 0x4L else 0x2L)
            }
            logoDrawable = AppCompatResources.getDrawable(
                this.logoImage.context, if (isArabic) R.drawable.icon_ar else R.drawable.icon)
        } else {
            logoDrawable = null
        }
        // Only reached with bit 0x1 set, so the null from the else branch never replaces an
        // existing drawable.
        if ((dirtyFlags and 0x1L) != 0L) { ImageViewBindingAdapter.setImageDrawable(this.logoImage, logoDrawable) }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = run {
            val i = SparseIntArray(); i.put(R.id.progressBar, 2); i.put(R.id.desc, 3); i
        }
    }
}
