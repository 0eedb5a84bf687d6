/*
 * Binds a MediaFile to the media more-options dialog. The file path feeds the image loader, the
 * file name fills the title, and the collected flag chooses between the remove-bookmark and
 * add-bookmark strings for the bookmark label. setMediaItem sets dirty bit 0x1 and requests a
 * rebind. executeBindings reads all three values, resolves the label string and applies everything
 * when the item bit or the full-refresh bit 0x2 is set. The four rows and the close button are
 * found by id and handed to the base class.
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
import com.norletor.video.shorts.R$string;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

import app.db.entity.MediaFile;

import app.image.ViewExtKt;

/**
 * Data binding for the layout dialog_media_more.
 */
public class DialogMediaMoreBindingImpl extends DialogMediaMoreBinding  {

    /**
     * Slots 0 to 3 (root, image, title, bookmark label) are filled without this map, so the
     * id-only views take slots 4 to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R$id.btnClose, 4);
        sViewsWithIds.put(R$id.itemRename, 5);
        sViewsWithIds.put(R$id.itemDelete, 6);
        sViewsWithIds.put(R$id.itemBookmarks, 7);
        sViewsWithIds.put(R$id.itemInfo, 8);
    }
    // views
    public final RImageView mboundView1;
    public final MarqueeTextView title;
    public final TextView textRemoveBookmarks;

    /**
     * Bit 0x1 marks a changed item and 0x2 a full refresh; the constructor's invalidateAll
     * replaces the all-ones start value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public DialogMediaMoreBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Nine slots: four bound views plus five id-only views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogMediaMoreBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            );
        ((RLinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title = (MarqueeTextView) bindings[2];
        this.title.setTag(null);
        // The bookmark label is held here rather than in the base class because its text is bound
        // from the item.
        this.textRemoveBookmarks = (TextView) bindings[3];
        this.textRemoveBookmarks.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the label shows a string even before an item is set.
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
        // 6 is the BR id of the bound item variable
        if (6 == variableId) {
            // The cast throws ClassCastException for a non-MediaFile passed under id 6.
            setMediaItem((MediaFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMediaItem(MediaFile mediaItem) {
        this.mediaItem = mediaItem;
        synchronized(this) {
            // OR keeps a pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
        String textRemoveBookmarksAndroidStringTRemoveBookmarkTextRemoveBookmarksAndroidStringTAddBookmark = null;
        // Starts false, so a null item gets the add-bookmark text along with a null image source
        // and a cleared title.
        boolean mediaItemCollected = false;
        MediaFile mediaItem = this.mediaItem;
        String mediaItemFilePath = null;
        String mediaItemFileName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (mediaItem != null) {
                    // read mediaItem.collected
                    mediaItemCollected = mediaItem.getCollected();
                    // read mediaItem.filePath
                    mediaItemFilePath = mediaItem.getFilePath();
                    // read mediaItem.fileName
                    mediaItemFileName = mediaItem.getFileName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mediaItemCollected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read mediaItem.collected ? t_remove_bookmark : t_add_bookmark
                textRemoveBookmarksAndroidStringTRemoveBookmarkTextRemoveBookmarksAndroidStringTAddBookmark = ((mediaItemCollected) ? (textRemoveBookmarks.getResources().getString(R$string.t_remove_bookmark)) : (textRemoveBookmarks.getResources().getString(R$string.t_add_bookmark)));
        }
        // Example: an item with collected true sets the label to t_remove_bookmark, and with
        // collected false to t_add_bookmark; the strings come from the label's own resources, so
        // they follow its context's configuration.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtKt.loadDefaultImage(this.mboundView1, mediaItemFilePath);
            TextViewBindingAdapter.setText(this.title, mediaItemFileName);
            TextViewBindingAdapter.setText(this.textRemoveBookmarks, textRemoveBookmarksAndroidStringTRemoveBookmarkTextRemoveBookmarksAndroidStringTAddBookmark);
        }
    }
}
