/*
 * Binds a media information dialog to a MediaFile entity, imported here as CollectItem. The name
 * comes straight from the entity's fileName. The size, extension, absolute path and modification
 * date are read from the file at filePath on each pass where the item or a full rebind is pending.
 * Each of those four reads is wrapped on its own, so a null entity or a missing file puts fallback
 * text in that view rather than throwing out of executeBindings. Setting the item marks bit 0x1
 * and requests a rebind, and invalidateAll in init marks 0x2 so the first pass fills every view.
 */
package com.norletor.video.shorts.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.drake.engine.widget.MarqueeTextView
import com.norletor.video.shorts.R
import com.ruffian.library.widget.RLinearLayout
import app.db.entity.MediaFile as CollectItem
import java.io.File
import app.reflect.formatFileSize
import app.reflect.formatSlashDate

class P2DialogMediaInfoBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : P2DialogMediaInfoBinding(component, view, bindings[6] as ImageView) {
    // 0x1: media item, 0x2: full rebind
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Shows the file length formatted by formatFileSize.
     */
    @JvmField
    val sizeView: TextView
    /**
     * Marquee text holding the entity's fileName.
     */
    @JvmField
    val nameView: MarqueeTextView

    /**
     * Shows only the extension of the file name, not the whole name.
     */
    @JvmField
    val fileNameView: TextView

    /**
     * Shows the file's absolute path.
     */
    @JvmField
    val pathView: TextView

    /**
     * Shows the last-modified time formatted by formatSlashDate.
     */
    @JvmField
    val dateView: TextView

    /**
     * Maps 7 views; index 6 is the close button supplied by sViewsWithIds and passed to the
     * superclass.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds),
    )

    init {
        (bindings[0] as RLinearLayout).setTag(null)
        nameView = bindings[1] as MarqueeTextView
        nameView.setTag(null)
        sizeView = bindings[2] as TextView
        sizeView.setTag(null)
        fileNameView = bindings[3] as TextView
        fileNameView.setTag(null)
        pathView = bindings[4] as TextView
        pathView.setTag(null)
        dateView = bindings[5] as TextView
        dateView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Stores the item before setting bit 0x1 so the requested rebind reads it; id 2 matches
     * setVariable.
     */
    override fun setMediaItemModel(mediaItemModel: CollectItem?) {
        this.mMediaItemModel = mediaItemModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    /**
     * Sets only 0x2, which the 0x3 mask in executeBindings accepts just like a changed item.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only id 2 is accepted; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            2 -> {
                setMediaItemModel(variable as CollectItem?)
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
     * Copies and clears the flags under the lock so that a concurrent set is picked up by the next
     * pass.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var mediaItemModelTitle: String? = null
        val mediaItemModel = this.mMediaItemModel
        // Mask 0x3 covers both a changed item and a full rebind.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (mediaItemModel != null) {
                mediaItemModelTitle = mediaItemModel.fileName
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, mediaItemModelTitle)

            // The entity may be null; the !! inside each try then throws, and the catch writes
            // that view's fallback text.
            val entity = mediaItemModel
            try {
                val file = File(entity!!.filePath)
                // A missing file is turned into an exception so that it reaches the same fallback
                // as a null entity.
                if (!file.exists()) {
                    throw Exception("File not exists")
                }
                this.sizeView.text = formatFileSize(file.length())
            } catch (e: Exception) {
                this.sizeView.text = "null"
            }

            // file extension, empty when there is none
            try {
                // For a name such as clip.mp4 this shows mp4; a name with no dot, such as README,
                // shows empty text through the default argument.
                val file = File(entity!!.filePath)
                if (!file.exists()) {
                    throw Exception("File not exists")
                }
                this.fileNameView.text = file.name.substringAfterLast('.', "")
            } catch (e: Exception) {
                this.fileNameView.text = ""
            }

            try {
                val file = File(entity!!.filePath)
                if (!file.exists()) {
                    throw Exception("File not exists")
                }
                this.pathView.text = file.absolutePath
            } catch (e: Exception) {
                this.pathView.text = "null"
            }

            try {
                val file = File(entity!!.filePath)
                if (!file.exists()) {
                    throw Exception("File not exists")
                }
                this.dateView.text = file.lastModified().formatSlashDate()
            } catch (e: Exception) {
                this.dateView.text = "null"
            }
        }
    }

    companion object {
        // views with ids but no binding expressions, mapped to their binding index
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * btnClose at index 6 is the entry the constructor casts to ImageView for the superclass.
         */
        init {
            sViewsWithIds.put(R.id.btnClose, 6)
        }
    }
}
