/*
 * Binds a native ad list item to a NativeAdHolder. Setting viewModel sets bit 0x1 and requests a
 * rebind, and executeBindings copies the ad's call-to-action, icon and headline into three views.
 * Nothing is observed, so a changed ad is shown only after viewModel is set again or invalidateAll
 * runs; 0x2 is the full-rebind bit, and the 0x3 guard covers every read and write.
 */
package com.norletor.video.shorts.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.model2.NativeAdHolder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.norletor.video.shorts.R
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

class ItemDiscoverNativeBindingImpl : ItemDiscoverNativeBinding {
    val iconView: RImageView
    var mDirtyFlags: Long = -1
    /**
     * mapBindings fills a 7-slot array; the constructor casts slots 0 to 3, and slots 4 to 6 come
     * from sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            7,
            null,
            sViewsWithIds
        )
    )

    /**
     * Slots 3, 0 and 2 go to the parent in the order its constructor takes them; slot 1 stays here
     * as iconView.
     */
    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, bindings[3] as RTextView?,
        bindings[0] as NativeAdView?, bindings[2] as TextView?
    ) {
        adLabel.setTag(null)
        iconView = bindings[1] as RImageView
        iconView.setTag(null)
        nativeAdView.setTag(null)
        adBody.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only id 6 is accepted. It stores the holder, sets 0x1, notifies listeners and requests a
     * rebind; any other id changes nothing and returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (6 == variableId) {
            this.viewModel = variable as NativeAdHolder?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(6)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * No LiveData or observable is registered in this binding, so no field change ever leads to a
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * A null anywhere along viewModel to nativeAd leaves all three values null, so the views are
     * cleared and do not keep a previous ad. Example: a holder whose nativeAd is null gives null
     * text on adLabel and adBody and a null drawable on iconView.
     */
    override fun executeBindings() {
        var viewModelNativeAdIcon: NativeAd.Image? = null
        var viewModelNativeAdHeadline: String? = null
        var viewModelNativeAdCallToAction: String? = null
        var viewModelNativeAd: NativeAd? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        if (dirtyFlags and 0x3L != 0L) {
            if (viewModel != null) {
                // read viewModel.nativeAd
                viewModelNativeAd = viewModel.nativeAd
            }
            if (viewModelNativeAd != null) {
                // read viewModel.nativeAd.icon
                viewModelNativeAdIcon = viewModelNativeAd.getIcon()
                // read viewModel.nativeAd.headline
                viewModelNativeAdHeadline = viewModelNativeAd.getHeadline()
                // read viewModel.nativeAd.callToAction
                viewModelNativeAdCallToAction = viewModelNativeAd.getCallToAction()
            }
        }
        // batch finished
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(adLabel, viewModelNativeAdCallToAction)
            // native ads may come without an icon
            iconView.setImageDrawable(viewModelNativeAdIcon?.drawable)
            TextViewBindingAdapter.setText(adBody, viewModelNativeAdHeadline)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray

        /**
         * Lists the views that have ids but no bindings, so mapBindings puts them at slots 4 to 6.
         */
        init {
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.mediaView, 4)
            viewsWithIds.put(R.id.adTag, 5)
            viewsWithIds.put(R.id.tvSecondary, 6)
            sViewsWithIds = viewsWithIds
        }
    }
}
