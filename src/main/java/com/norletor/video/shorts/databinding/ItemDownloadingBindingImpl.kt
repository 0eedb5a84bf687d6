/*
 * Binds one download task to a list row: executeBindings reads the bound task and fills the action
 * icon, file name, status text, size text, progress bar and thumbnail. setVariable stores a new
 * task and sets dirty bit 1, and invalidateAll sets bit 2; both then request a rebind. mDirtyFlags
 * is shared state guarded by synchronized blocks. executeBindings copies and clears it first, so a
 * change that arrives during a pass sets the flags again and schedules another pass. Nothing
 * inside the task is observed, so edits to its fields show only after the task is set again or the
 * binding is invalidated.
 */
package com.norletor.video.shorts.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.norletor.video.shorts.R
import com.ruffian.library.widget.RConstraintLayout
import com.ruffian.library.widget.RImageView
import app.db.entity.DownloadTask
import image.ImageLoader
import app.reflect.MiscUtils

class ItemDownloadingBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) :
    ItemDownloadingBinding(
        bindingComponent,
        root,
        bindings[6] as ImageView,
        bindings[0] as RConstraintLayout,
        bindings[5] as ProgressBar,
        bindings[1] as RImageView
    ) {
    /**
     * Bit 1 means a new task and bit 2 means a full invalidation; any bit inside mask 3 makes
     * executeBindings touch the views. The starting value -1 is replaced by 2 when init calls
     * invalidateAll.
     */
    var mDirtyFlags: Long
    /**
     * These three text views have no field in the base class; init takes them from slots 2, 3 and
     * 4.
     */
    val nameText: TextView
    val statusText: TextView
    val sizeText: TextView

    /**
     * mapBindings fills 9 slots. Tagged views take 0 to 6, and sViewsWithIds puts the
     * contentLayout and btnCancel views at 7 and 8, which this class never binds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds)
    )

    public override fun executeBindings() {
        var j: Long
        // The flags are read and reset as one locked step, so a setVariable racing with this pass
        // is not lost; it simply marks the binding dirty again.
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0
        }
        var str: String? = null
        var drawable: Drawable? = null
        val downloadTask = fileMeta
        var i = 0
        var i2 = 0
        val string2: String?
        if (j and 3L != 0L) {
            if (downloadTask != null) {
                str = downloadTask.thumbnail
                i = downloadTask.progress
                val status = downloadTask.status
                string2 = downloadTask.fileName
                i2 = status
            } else {
                string2 = null
                i2 = 0
            }
            // Status 2 picks the play drawable; every other status, and a null task (status taken
            // as 0), picks the pause drawable. For example, status 3 shows pause.
            val isPaused = i2 == 2
            if (j and 3L != 0L) {
                j = if (isPaused) {
                    j or 8.toLong()
                } else {
                    j or 4.toLong()
                }
            }
            drawable = AppCompatResources.getDrawable(
                icon.getContext(),
                if (isPaused) R.drawable.nic_ctrl_play else R.drawable.nic_ctrl_pause
            )
            // from here on i2 holds the progress
            i2 = i
        } else {
            string2 = null
        }
        if (j and 3L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(icon, drawable)
            TextViewBindingAdapter.setText(nameText, string2)
            // With no task the pass stops here, after the pause icon and a null name are applied.
            // Status, size, progress and thumbnail keep whatever an earlier task left in them.
            val task = downloadTask ?: return
            val textView = statusText
            // Only statuses 1, 2, 3 and 5 write text. Any other value, such as 4, leaves the
            // previous status text in place.
            when (task.status) {
                1 -> textView.setText(textView.getContext().getString(R.string.initializing))
                2 -> {
                    val speedSize = task.speedSize
                    // A speedSize of 0 shows the connecting string. Any other value shows the
                    // formatted size followed by "/s".
                    if (speedSize != 0L) {
                        textView.setText(MiscUtils.formatFileSize(speedSize) + "/s")
                    } else {
                        textView.setText(textView.getContext().getString(R.string.connecting))
                    }
                }

                3 -> textView.setText(textView.getContext().getString(R.string.suspended))
                5 -> textView.setText(textView.getContext().getString(R.string.p_download_failed))
            }
            val sizeView = sizeText
            // If either size is 0 the text is "--/--". Otherwise it reads downloaded/total, each
            // side formatted by MiscUtils.formatFileSize.
            if (task.totalSize == 0L || task.downloadedSize == 0L) {
                sizeView.setText("--/--")
            } else {
                sizeView.setText(
                    MiscUtils.formatFileSize(task.downloadedSize) + "/" +
                            MiscUtils.formatFileSize(task.totalSize)
                )
            }
            // i2 now holds the task's progress, not its status. ProgressBar clamps the value to
            // its own range.
            progressBar.setProgress(i2)
            ImageLoader.loadDefaultImage(thumbnailView, str)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any dirty bit is set, meaning a pass is still owed.
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 falls inside mask 3, so the next pass refreshes every view even if the task is
            // unchanged.
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        // Only variable id 6 is handled; any other id returns false and changes nothing.
        if (6 != i) {
            return false
        }
        fileMeta = obj as DownloadTask?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(6)
        super.requestRebind()
        return true
    }

    /**
     * Always false, so changes inside the bound task never trigger a rebind by themselves.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    companion object {
        /**
         * Maps view ids to binding slots so mapBindings finds these views by id rather than by
         * tag.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.contentLayout, 7)
            sViewsWithIds.put(R.id.btnCancel, 8)
        }
    }

    init {
        // All bits are set first, so hasPendingBindings is true until the first pass runs.
        mDirtyFlags = -1
        val textView: TextView = bindings[2] as TextView
        nameText = textView
        val textView2: TextView = bindings[3] as TextView
        statusText = textView2
        val textView3: TextView = bindings[4] as TextView
        sizeText = textView3
        // Each bound view's tag is cleared once mapping has used it.
        icon.setTag(null as Any?)
        container.setTag(null as Any?)
        textView.setTag(null as Any?)
        textView2.setTag(null as Any?)
        textView3.setTag(null as Any?)
        progressBar.setTag(null as Any?)
        thumbnailView.setTag(null as Any?)
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root)
        // Schedules the first full bind; until setVariable runs, fileMeta is null and the early
        // return applies.
        invalidateAll()
    }
}
