/*
 * Concrete binding for the media "more" dialog that shows a MediaFile's thumbnail, its file name
 * and a bookmark label chosen from its collect state. setMediaItemModel stores the file, raises
 * dirty bit 0 and requests a rebind. executeBindings takes and clears the flags under the lock,
 * reads the name and collect state, picks the add or remove bookmark string, and writes all three
 * views. The constructor maps nine slots, clears the tags and calls invalidateAll, so the first
 * pass runs without a model.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drake.engine.widget.MarqueeTextView;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

import image.ImageLoader;
import app.db.entity.MediaFile;

public class P2DialogMediaMoreBindingImpl extends P2DialogMediaMoreBinding  {

    /**
     * The close button and the action rows are found by id at slots 4 to 8. The icon, title and
     * bookmark label sit at slots 1 to 3, and slot 0 is the RLinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 4);
        sViewsWithIds.put(R.id.itemRename, 5);
        sViewsWithIds.put(R.id.itemDelete, 6);
        sViewsWithIds.put(R.id.itemBookmarks, 7);
        sViewsWithIds.put(R.id.itemInfo, 8);
    }

    // bit 0: model changed, bit 1: full rebind requested, bits 2/3: bookmark state branch
    public long mDirtyFlags = -1L;
    @NonNull
    public final RImageView iconView;
    @NonNull
    public final MarqueeTextView titleText;
    @NonNull
    public final TextView bookmarkLabel;

    public P2DialogMediaMoreBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots, numbered 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private P2DialogMediaMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order, not slot order: bookmarks is slot
        // 7, delete slot 6, info slot 8 and rename slot 5.
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            );
        ((RLinearLayout) bindings[0]).setTag(null);
        this.iconView = (RImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleText = (MarqueeTextView) bindings[2];
        this.titleText.setTag(null);
        this.bookmarkLabel = (TextView) bindings[3];
        this.bookmarkLabel.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the views are written once even if no file is ever set.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setMediaItemModel((MediaFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMediaItemModel(@Nullable MediaFile MediaItemModel) {
        this.mMediaItemModel = MediaItemModel;
        // The field is assigned before the dirty bit is raised, so the rebind reads this file.
        // Property id 2 matches the id that setVariable routes here.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so a setter that runs during the rebind raises
        // a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaFile mediaItemModel = mMediaItemModel;
        java.lang.String mediaItemModelTitle = null;
        java.lang.String bookmarkLabelAndroidStringTAddBookmarkBookmarkLabelAndroidStringTRemoveBookmark = null;
        boolean mediaItemModelIsFavorites = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null file, the title stays null and the collect state stays false, so the
                // label shows the add-bookmark string.
                if (mediaItemModel != null) {
                    // read mediaItemModel.title
                    mediaItemModelTitle = mediaItemModel.getFileName();
                    // read mediaItemModel.isFavorites
                    mediaItemModelIsFavorites = mediaItemModel.isCollect();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mediaItemModelIsFavorites) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // For example, a file whose isCollect() returns true gets the remove-bookmark
                // text, and any other file gets the add text. The string is resolved from the
                // label's own resources.
                bookmarkLabelAndroidStringTAddBookmarkBookmarkLabelAndroidStringTRemoveBookmark = ((mediaItemModelIsFavorites) ? (bookmarkLabel.getResources().getString(R.string.t_remove_bookmark)) : (bookmarkLabel.getResources().getString(R.string.t_add_bookmark)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The thumbnail is loaded from the file path, and a null file passes a null path.
            ImageLoader.loadFileThumbnail(this.iconView, mediaItemModel != null ? mediaItemModel.getFilePath() : null);
            TextViewBindingAdapter.setText(this.titleText, mediaItemModelTitle);
            TextViewBindingAdapter.setText(this.bookmarkLabel, bookmarkLabelAndroidStringTAddBookmarkBookmarkLabelAndroidStringTRemoveBookmark);
        }
    }
}
