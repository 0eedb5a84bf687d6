/*
 * Fills a media info dialog from a MediaFile. setMediaItem stores the item, ORs dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2 instead. executeBindings sets the title from the
 * item's fileName. It then reads the size, base name, absolute path and modification date from the
 * file at filePath, each in its own try block so one failure still lets the others show. A missing
 * file or a thrown exception puts a fallback text in that field.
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
import app.db.entity.MediaFile
import java.io.File
import app.reflect.formatFileSize
import app.reflect.formatSlashDate

open class DialogMediaInfoBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : DialogMediaInfoBinding(bindingComponent, root, bindings[6] as ImageView?) {
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val titleText: MarqueeTextView
    @JvmField
    val sizeText: TextView
    @JvmField
    val nameText: TextView
    @JvmField
    val pathText: TextView
    @JvmField
    val dateText: TextView

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    init {
        (bindings[0] as RLinearLayout).setTag(null)
        // Each view has its tag cleared as it is assigned. The non-null casts require slots 1 to 5
        // to exist.
        this.titleText = (bindings[1] as MarqueeTextView).apply { this.setTag(null) }
        this.sizeText = (bindings[2] as TextView).apply { this.setTag(null) }
        this.nameText = (bindings[3] as TextView).apply { this.setTag(null) }
        this.pathText = (bindings[4] as TextView).apply { this.setTag(null) }
        this.dateText = (bindings[5] as TextView).apply { this.setTag(null) }
        this.setRootTag(root)
        invalidateAll()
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
        synchronized(this) { mDirtyFlags = 0x2L }
        this.requestRebind()
    }

    final override fun setMediaItem(mediaItem: MediaFile?) {
        this.mediaItem = mediaItem
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    /**
     * Only id 6 is accepted; any other id returns false without touching state.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            6 -> this.setMediaItem(variable as MediaFile?)
            else -> return false
        }
        return true
    }

    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    final override fun executeBindings() {
        val dirty: Long
        synchronized(this) {
            dirty = mDirtyFlags
            mDirtyFlags = 0
        }
        val mediaItem = this.mediaItem
        // Null when no rebind is due or the item is null, which clears the title.
        val mediaItemNumFilename: String? = if ((dirty and 0x3L) != 0L && mediaItem != null) mediaItem.fileName else null
        if ((dirty and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, mediaItemNumFilename)
            // With a null item only the title is cleared. Size, name, path and date keep whatever
            // text they had from an earlier item.
            if (mediaItem == null) return

            try { File(mediaItem.filePath).run {
                if (exists()) sizeText.text = formatFileSize(length()) else throw Exception("File not exists") } } catch (e: Exception) { sizeText.text = "null" }

            try { File(mediaItem.filePath).run {
                // Drops only the last extension: "clip.final.mp4" becomes "clip.final". A name
                // without a dot gives an empty text, the same as the fallback.
                if (exists()) nameText.text = name.substringBeforeLast('.', "") else throw Exception("File not exists") } } catch (e: Exception) { nameText.text = "" }

            try { File(mediaItem.filePath).run {
                if (exists()) pathText.text = absolutePath else throw Exception("File not exists") } } catch (e: Exception) { pathText.text = "null" }

            try { File(mediaItem.filePath).run {
                // A missing file here gives the literal text "null", as in the size and path
                // fields.
                if (exists()) dateText.text = lastModified().formatSlashDate() else throw Exception("File not exists") } } catch (e: Exception) { dateText.text = "null" }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = run {
            // Only the close button is found by id, in slot 6, and it is passed to the superclass.
            val i = SparseIntArray(); i.put(R.id.btnClose, 6); i
        }
    }
}
