/*
 * Binds a FileNode to the file more-options dialog: the thumbnail link from its file meta feeds
 * the image loader and the display name fills the title. setFileItem stores the node, sets dirty
 * bit 0x1 and requests a rebind. executeBindings reads both values through two null checks and
 * applies them when the item bit or the full-refresh bit 0x2 is set. The close button, bookmark
 * row and label, and download row are found by id and handed to the base class.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drake.engine.widget.MarqueeTextView;
import com.norletor.video.shorts.R$id;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

import app.dto.FileNode;

import app.image.ViewExtKt;

/**
 * Data binding for the layout dialog_file_more.
 */
public class DialogFileMoreBindingImpl extends DialogFileMoreBinding  {

    /**
     * Slots 0 to 2 (root, image, title) are filled without this map, so the id-only views take
     * slots 3 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R$id.btnClose, 3);
        sViewsWithIds.put(R$id.itemBookmarks, 4);
        sViewsWithIds.put(R$id.textBookmarks, 5);
        // The download row gets slot 6 while the label gets 5, which is why the constructor below
        // passes the indices out of order.
        sViewsWithIds.put(R$id.itemDownload, 6);
    }
    // views
    public final RImageView mboundView1;
    public final MarqueeTextView title;

    /**
     * Bit 0x1 marks a changed item and 0x2 a full refresh; the all-ones start value is replaced by
     * 0x2 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public DialogFileMoreBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven slots: root, image, title and the four id-only views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogFileMoreBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            );
        ((RLinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title = (MarqueeTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views are set even before any node is supplied.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the BR id of the bound file variable
        if (3 == variableId) {
            // The cast throws ClassCastException for a non-FileNode passed under id 3.
            setFileItem((FileNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFileItem(FileNode fileItem) {
        this.fileItem = fileItem;
        synchronized(this) {
            // OR keeps a pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags under the lock lets a setter call during binding trigger another
            // pass rather than be lost.
            mDirtyFlags = 0;
        }
        FileNode fileItem = this.fileItem;
        FileNode.FileMetaDTO fileItemFileMeta = null;
        String fileItemFileMetaDisplayName = null;
        String fileItemFileMetaThumbnailLink = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (fileItem != null) {
                    // read fileItem.fileMeta
                    fileItemFileMeta = fileItem.getFileMeta();
                }

                // A null node or a null file meta leaves both strings null; for example, a node
                // whose getFileMeta returns null clears the title and gives the image loader a
                // null link.
                if (fileItemFileMeta != null) {
                    // read fileItem.fileMeta.displayName
                    fileItemFileMetaDisplayName = fileItemFileMeta.getDisplayName();
                    // read fileItem.fileMeta.thumbnailLink
                    fileItemFileMetaThumbnailLink = fileItemFileMeta.getThumbnailLink();
                }
        }
        // Example: after invalidateAll alone the flags are 0x2, and 0x2 & 0x3 is nonzero, so both
        // views are set.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtKt.loadDefaultImage(this.mboundView1, fileItemFileMetaThumbnailLink);
            TextViewBindingAdapter.setText(this.title, fileItemFileMetaDisplayName);
        }
    }
}
