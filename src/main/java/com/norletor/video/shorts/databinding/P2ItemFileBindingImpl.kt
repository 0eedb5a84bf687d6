/*
 * Binds a file list row to a FileEntry. The marked flag of the entry's meta sets the visibility of
 * two icons, and the meta name fills the name text. The info line is built from the meta size and
 * the entry's updateTime, and the meta path is handed to ImageLoader for the thumbnail.
 * setVariable stores the entry and sets dirty bit 0x1 itself. executeBindings acts whenever 0x1 or
 * the full-rebind bit 0x2 is set, and invalidateAll in init sets 0x2 so that the first pass fills
 * every view.
 */
package com.norletor.video.shorts.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.drake.engine.widget.MarqueeTextView
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RLinearLayout
import image.ImageLoader
import files.FileEntry
import kotlin.collections.i0_2

class P2ItemFileBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : P2ItemFileBinding(
    component,
    view,
    bindings[5] as ImageView,
    bindings[0] as RLinearLayout,
    bindings[1] as RImageView,
) {
    // 0x1: file data, 0x2: full rebind
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Icon at index 2, visible only while the meta is marked.
     */
    @JvmField
    val iconView: ImageView
    /**
     * Name text filled from the meta name.
     */
    @JvmField
    val nameView: TextView
    /**
     * Marquee info line, left as "null" when the size cannot be read.
     */
    @JvmField
    val infoView: MarqueeTextView

    /**
     * Maps 6 views and passes no id map, because every view is located by its binding tag alone.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 6, null, null),
    )

    /**
     * Resets each view's binding tag once mapBindings has found it, stores this binding on the
     * root, then marks everything dirty.
     */
    init {
        this.fileIcon.setTag(null)
        this.fileLayout.setTag(null)
        iconView = bindings[2] as ImageView
        iconView.setTag(null)
        nameView = bindings[3] as TextView
        nameView.setTag(null)
        infoView = bindings[4] as MarqueeTextView
        infoView.setTag(null)
        this.thumbnailView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * True while any dirty bit is set, including the initial -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    /**
     * Replaces the flags with 0x2, which passes the 0x3 mask used throughout executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only id 2 is accepted. It stores mFileData and marks bit 0x1 inline, without a separate
     * setter.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            2 -> {
                // A value that is not a FileEntry fails this cast.
                this.mFileData = variable as FileEntry?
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
        val fileGroup = mFileData
        var fileLengthjavaLangStringGONEViewVISIBLE = 0
        var fileLengthInfojavaLangStringNull = "null"
        var fileMetaMarked = false
        var jDisplayName: String? = null
        var jPath: String? = null

        if ((dirtyFlags and 0x3L) != 0L) {
            // A null mFileData or meta leaves marked false and name and path null.
            val fileMeta = fileGroup?.meta
            if (fileMeta != null) {
                fileMetaMarked = fileMeta.marked
                jDisplayName = fileMeta.name
                jPath = fileMeta.path
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                if (fileMetaMarked) {
                    dirtyFlags = dirtyFlags or 0x8L
                } else {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            }
            // Marked gives VISIBLE; unmarked, or no meta at all, gives GONE.
            fileLengthjavaLangStringGONEViewVISIBLE = if (fileMetaMarked) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // Both icons always share the same visibility.
            this.fileIcon.visibility = fileLengthjavaLangStringGONEViewVISIBLE
            this.iconView.visibility = fileLengthjavaLangStringGONEViewVISIBLE
            TextViewBindingAdapter.setText(this.nameView, jDisplayName)

            val entity = fileGroup
            // The update time is null when there is no entry.
            val fileLengthUpdateTime = entity?.updateTime
            try {
                // When the entry or its meta is null, the !! throws and the catch leaves the info
                // text as "null".
                val fileLength = entity?.meta!!.size
                // A nonzero size joins the size text, a middle dot and the time text. A zero or
                // null size shows only the time text, and a null updateTime then becomes the
                // string "null" through toString.
                fileLengthInfojavaLangStringNull = if (fileLength != null && fileLength != 0L)
                    i0_2.g(fileLength) + " \u00b7 " + (if (fileLengthUpdateTime != null) i0_2.e(fileLengthUpdateTime) else null)
                else
                    (if (fileLengthUpdateTime != null) i0_2.e(fileLengthUpdateTime) else null).toString()
            } catch (e: Exception) {
                // keeps the "null" text
            }
            this.infoView.text = fileLengthInfojavaLangStringNull
            // Loads the thumbnail from the meta path, which is null when there is no meta.
            ImageLoader.loadFileThumbnail(thumbnailView, jPath)
        }
    }
}
