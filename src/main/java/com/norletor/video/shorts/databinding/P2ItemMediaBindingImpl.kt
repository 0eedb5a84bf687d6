/*
 * Binds a media list row to a CollectItem. The title text comes from the item, and a detail line
 * plus a thumbnail come from the file at the item's path. setVariable stores the item and sets
 * dirty bit 0x1; invalidateAll sets 0x2, and executeBindings acts on either one. A null item
 * clears the detail text and returns before the thumbnail is loaded. A missing file shows "null"
 * as detail but still loads the thumbnail.
 */
package com.norletor.video.shorts.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.drake.engine.widget.MarqueeTextView
import com.norletor.video.shorts.R
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RLinearLayout
import image.ImageLoader
import model.CollectItem
import java.io.File
import kotlin.collections.i0_2

class P2ItemMediaBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : P2ItemMediaBinding(
    component,
    view,
    bindings[0] as RLinearLayout,
    bindings[1] as RImageView,
) {
    // 0x1: media item, 0x2: full rebind
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Marquee title at index 2, filled from the item's title.
     */
    @JvmField
    val titleView: MarqueeTextView
    /**
     * Marquee detail line at index 3, built from three values read from the file and joined by
     * middle dots.
     */
    @JvmField
    val detailView: MarqueeTextView

    /**
     * Maps 5 views; index 4 is the more button supplied by sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds),
    )

    /**
     * Resets the binding tags of the mapped views, stores this binding on the root and marks
     * everything dirty.
     */
    init {
        // the more button must still be an ImageView
        bindings[4] as ImageView
        this.rootLayout.setTag(null)
        titleView = bindings[2] as MarqueeTextView
        titleView.setTag(null)
        detailView = bindings[3] as MarqueeTextView
        detailView.setTag(null)
        this.iconView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only id 2 is accepted; it stores the item, sets bit 0x1 and requests a rebind.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            2 -> {
                this.mediaItemModel = variable as CollectItem?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(2)
                requestRebind()
            }

            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    /**
     * Copies and clears the flags under the lock so a concurrent set is kept for the next pass.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var mediaItemModelAndroidStrEtTitleInputEtTitleInput: String? = null
        val mediaItemModel = this.mediaItemModel
        if ((dirtyFlags and 0x3L) != 0L) {
            if (mediaItemModel != null) {
                mediaItemModelAndroidStrEtTitleInputEtTitleInput = mediaItemModel.title
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(titleView, mediaItemModelAndroidStrEtTitleInputEtTitleInput)
            val entity = mediaItemModel
            // A null item empties the detail text and returns early, so the thumbnail is not
            // updated for it.
            if (entity == null) {
                this.detailView.text = null
                return
            }
            try {
                val file = File(entity.path)
                // A missing file jumps to the catch, which writes "null".
                if (!file.exists()) {
                    throw Exception("File not exists")
                }
                this.detailView.text = i0_2.f(file) + " \u00b7 " + i0_2.g(file.length()) + " \u00b7 " + i0_2.e(file.lastModified())
            } catch (e: Exception) {
                this.detailView.text = "null"
            }

            // Runs even when the file is missing, because the catch above does not return.
            ImageLoader.loadMediaThumbnail(iconView, entity)
        }
    }

    companion object {
        // views with ids but no binding expressions, mapped to their binding index
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // btnMore at index 4 is the entry init checks as an ImageView.
            sViewsWithIds.put(R.id.btnMore, 4)
        }
    }
}
