/*
 * Binds a MediaFile to a media row: executeBindings shows the file name, builds a "duration · size
 * · date" line from the file on disk, and loads a thumbnail from the file path. setVariable stores
 * the media and sets dirty bit 1, and invalidateAll sets bit 2; both then request a rebind. Each
 * pass reads and clears mDirtyFlags under the lock first. The info line reads the file system on
 * every pass, so it reflects the file as it is at bind time.
 */
package com.norletor.video.shorts.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.drake.engine.widget.MarqueeTextView
import com.norletor.video.shorts.R
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RLinearLayout
import app.db.entity.MediaFile
import image.ImageLoader
import java.io.File
import app.reflect.MiscUtils

class ItemMediaBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : ItemMediaBinding(
    bindingComponent,
    root,
    bindings[0] as RLinearLayout,
    bindings[1] as RImageView
) {
    /**
     * Bit 1 means a new media and bit 2 a full invalidation; mask 3 covers both.
     */
    var mDirtyFlags: Long
    val nameText: MarqueeTextView
    val infoText: MarqueeTextView

    /**
     * Five slots are mapped. Tagged views fill 0 to 3, and sViewsWithIds places the btnMore view
     * at 4, which this class never binds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds)
    )

    public override fun executeBindings() {
        val j: Long
        var str: String? = null
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0
        }
        var str2: String? = null
        val entityMedia = mMedia
        // With a null media, both the name and the path stay null.
        if (j and 3L != 0L && entityMedia != null) {
            str2 = entityMedia.filePath
            str = entityMedia.fileName
        }
        if (j and 3L != 0L) {
            TextViewBindingAdapter.setText(nameText, str)
            val textView = infoText
            val media = entityMedia
            var info = "null"
            try {
                // A null filePath gives an empty path, so the File is still built and the exists
                // check decides the outcome.
                val file = File(media?.filePath ?: "")
                if (file.exists()) {
                    val stringBuilder = StringBuilder()
                    // The result reads, for example, "duration · 3 MB · date", with each part
                    // coming from MiscUtils and the File's length and lastModified.
                    stringBuilder.append(MiscUtils.getVideoDuration(file))
                    stringBuilder.append(" · ")
                    stringBuilder.append(
                        MiscUtils.formatFileSize(file.length())
                    )
                    stringBuilder.append(" · ")
                    stringBuilder.append(MiscUtils.formatSlashDate(file.lastModified()))
                    info = stringBuilder.toString()
                } else {
                    // A missing file is routed into the same catch as any failure while reading
                    // duration, size or date.
                    throw Exception(
                        "File not exists"
                    )
                }
            } catch (e: Exception) {
                // Every failure shows the literal "null" instead of a partial line.
                info = "null"
            }
            textView.setText(info)
            // The image is loaded from filePath, so the thumbnail comes from the media file
            // itself.
            ImageLoader.loadDefaultImage(thumbnail, str2)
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
        mMedia = obj as MediaFile?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(6)
        super.requestRebind()
        return true
    }

    /**
     * Always false; fields of the media are not watched.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // btnMore is found by id at slot 4.
            sViewsWithIds.put(R.id.btnMore, 4)
        }
    }

    init {
        // All bits are set, so a pass is pending until the first bind. Tags are then cleared, this
        // binding is stored on the root, and invalidateAll schedules the bind.
        mDirtyFlags = -1
        val marqueeTextView: MarqueeTextView = bindings[2] as MarqueeTextView
        nameText = marqueeTextView
        val marqueeTextView2: MarqueeTextView = bindings[3] as MarqueeTextView
        infoText = marqueeTextView2
        mediaContainer.setTag(null as Any?)
        marqueeTextView.setTag(null as Any?)
        marqueeTextView2.setTag(null as Any?)
        thumbnail.setTag(null as Any?)
        setRootTag(root)
        invalidateAll()
    }
}
