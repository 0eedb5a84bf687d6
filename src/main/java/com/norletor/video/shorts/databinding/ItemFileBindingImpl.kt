/*
 * Binds a FileNode to a file row: executeBindings shows the display name, switches a video marker
 * on or off, builds a size-and-date detail line and loads the thumbnail link. setVariable stores
 * the node and sets dirty bit 1, and invalidateAll sets bit 2; both then request a rebind. Each
 * pass reads and clears mDirtyFlags under the lock before touching any view. Nothing inside the
 * node is observed, so edits to it show only after it is set again or the binding is invalidated.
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
import app.dto.FileNode
import image.ImageLoader
import app.reflect.MiscUtils

class ItemFileBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : ItemFileBinding(
    bindingComponent,
    root,
    bindings[5] as ImageView,
    bindings[0] as RLinearLayout,
    bindings[1] as RImageView
) {
    /**
     * Bit 1 means a new node and bit 2 a full invalidation; mask 3 covers both. init starts it at
     * -1 before invalidateAll sets 2.
     */
    var mDirtyFlags: Long
    /**
     * This view comes from slot 2 and is separate from the base class's iconView at slot 5. Both
     * get the same visibility.
     */
    val iconView: ImageView
    val fileNameText: TextView
    val detailText: MarqueeTextView

    /**
     * Six slots are mapped with no id table, so every view here is found by its tag.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 6, null, null)
    )

    public override fun executeBindings() {
        var j: Long
        var i = 0
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0
        }
        val string: String?
        val string2: String?
        val fileNode = fileItem
        // A null node and a node with null fileMeta both end up as not-video with null name and
        // thumbnail.
        if (j and 3L != 0L) {
            val fileMeta: FileNode.FileMetaDTO? = fileNode?.fileMeta
            val isVideo: Boolean
            if (fileMeta != null) {
                isVideo = fileMeta.isVideo
                string2 = fileMeta.displayName
                string = fileMeta.thumbnailLink
            } else {
                isVideo = false
                string = null
                string2 = null
            }
            if (j and 3L != 0L) {
                j = if (isVideo) j or 8L else j or 4L
            }
            // i stays 0 (View.VISIBLE) for a video and becomes 8 (View.GONE) otherwise.
            if (!isVideo) {
                i = 8
            }
        } else {
            string = null
            string2 = null
        }
        if (j and 3L != 0L) {
            super.iconView.setVisibility(i)
            iconView.setVisibility(i)
            TextViewBindingAdapter.setText(fileNameText, string2)
            val node = fileNode
            val textView = detailText
            val createTime = node?.createTime
            // This text is kept whenever no part of the detail line can be built.
            var str2 = "null"
            try {
                // The !! throws when the node or its fileMeta is null, and the catch below then
                // keeps "null".
                val size = node?.fileMeta!!.size
                // A nonzero size gives "size · date", for example "2 KB · date", and a null
                // createTime turns the date part into "null". A null or 0 size shows only the
                // date, or "null" when createTime is also null.
                if (size != null && size.toLong() != 0L) {
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(MiscUtils.formatFileSize(size.toLong()))
                    stringBuilder.append(" · ")
                    stringBuilder.append(if (createTime != null) MiscUtils.formatSlashDate(createTime) else "null")
                    str2 = stringBuilder.toString()
                } else {
                    if (createTime != null) {
                        str2 = MiscUtils.formatSlashDate(createTime)
                    }
                }
            } catch (e: Exception) {
                // the text stays "null" when the details cannot be read
            }
            textView.setText(str2)
            // The thumbnail comes from fileMeta.thumbnailLink and may be null.
            ImageLoader.loadDefaultImage(thumbView, string)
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
        // Only variable id 6 is accepted; other ids return false.
        if (6 != i) {
            return false
        }
        fileItem = obj as FileNode?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(6)
        super.requestRebind()
        return true
    }

    /**
     * Always false; no field of the node is watched.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    init {
        // All bits are set so a pass is reported as pending until the first bind.
        mDirtyFlags = -1
        val imageView: ImageView = bindings[2] as ImageView
        iconView = imageView
        val textView: TextView = bindings[3] as TextView
        fileNameText = textView
        val marqueeTextView: MarqueeTextView = bindings[4] as MarqueeTextView
        detailText = marqueeTextView
        // The tags of all six bound views are cleared after mapping.
        super.iconView.setTag(null as Any?)
        container.setTag(null as Any?)
        imageView.setTag(null as Any?)
        textView.setTag(null as Any?)
        marqueeTextView.setTag(null as Any?)
        thumbView.setTag(null as Any?)
        setRootTag(root)
        // Schedules the first full bind with a null fileItem, which shows GONE markers and the
        // "null" detail text.
        invalidateAll()
    }
}
