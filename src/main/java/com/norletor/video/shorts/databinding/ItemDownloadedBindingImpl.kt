/*
 * Binds a downloaded-file row to a DownloadTask. setVariable with id 6 stores fileMeta, sets bit
 * 0x1 and requests a rebind, and executeBindings writes the file name, a size text and a
 * thumbnail. Bit 0x2 is the full-rebind bit set by invalidateAll, and the 0x3 guard covers every
 * read and write.
 */
package com.norletor.video.shorts.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.db.entity.DownloadTask
import image.loadAvatar
import app.reflect.MiscUtils
import com.norletor.video.shorts.R
import com.ruffian.library.widget.RConstraintLayout
import com.ruffian.library.widget.RImageView

class ItemDownloadedBindingImpl : ItemDownloadedBinding {
    val titleView: TextView

    val sizeView: TextView
    var mDirtyFlags: Long = -1
    /**
     * mapBindings fills a 6-slot array: slots 0 and 1 go to the parent, slots 2 and 3 become the
     * local titleView and sizeView, and slots 4 and 5 come from sViewsWithIds and are not cast
     * here.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            6,
            null,
            sViewsWithIds
        )
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, bindings[0] as RConstraintLayout?,
        bindings[1] as RImageView?
    ) {
        container.setTag(null)
        titleView = bindings[2] as TextView
        titleView.setTag(null)
        sizeView = bindings[3] as TextView
        sizeView.setTag(null)
        thumbnailView.setTag(null)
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
     * Only id 6 is accepted; any other id returns false and leaves fileMeta and the mask
     * unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (6 == variableId) {
            this.fileMeta = variable as DownloadTask?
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

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Takes and zeroes the mask under the lock, then reads fileMeta once, so a setter running
     * during this pass marks a fresh bit for the next one.
     */
    override fun executeBindings() {
        var fileMetaThumbnail: String? = null
        var fileMetaFileName: String? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val fileMeta = this.fileMeta
        if (dirtyFlags and 0x3L != 0L) {
            // A null fileMeta leaves the name and thumbnail null, which clears titleView and
            // passes null to loadAvatar.
            if (fileMeta != null) {
                // read fileMeta.thumbnail
                fileMetaThumbnail = fileMeta.thumbnail
                // read fileMeta.fileName
                fileMetaFileName = fileMeta.fileName
            }
        }
        // batch finished
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(titleView, fileMetaFileName)
            // read fileMeta.totalSize
            val totalSize = fileMeta?.totalSize ?: 0L
            sizeView.setText(if (totalSize == 0L) "--" else MiscUtils.formatFileSize(totalSize))
            loadAvatar(thumbnailView, fileMetaThumbnail)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray

        /**
         * Lists the views that have ids but no bindings, so mapBindings puts them at slots 4 and
         * 5.
         */
        init {
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.contentLayout, 4)
            viewsWithIds.put(R.id.btnAction, 5)
            sViewsWithIds = viewsWithIds
        }
    }
}
