/*
 * Concrete binding for the file "more" dialog that shows a FileNode's thumbnail and display name.
 * Setting the model raises dirty bit 0 and requests a rebind. executeBindings later takes a
 * snapshot of the flags and clears them under the lock, reads the node's file metadata, and pushes
 * the thumbnail link to ImageLoader and the name to the marquee title. The constructor maps the
 * views from the root, clears their tags and calls invalidateAll, so the first rebind writes the
 * views even before any model is set.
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
import app.dto.FileNode;

public class P2DialogFileMoreBindingImpl extends P2DialogFileMoreBinding  {

    /**
     * Only the views found by id are listed here, at slots 3 to 5. Slots 1 and 2 hold the icon and
     * title that the constructor reads separately, and slot 0 holds the RLinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.itemBookmarks, 4);
        sViewsWithIds.put(R.id.textBookmarks, 5);
    }

    // bit 0: model changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    @NonNull
    public final RImageView iconView;
    @NonNull
    public final MarqueeTextView titleText;

    public P2DialogFileMoreBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // An array size of 6 covers slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private P2DialogFileMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            );
        ((RLinearLayout) bindings[0]).setTag(null);
        this.iconView = (RImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleText = (MarqueeTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Starting with the full-rebind bit means the first executeBindings writes the views even
        // though no model has been set yet; they then receive a null title and a null cover.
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
        if (1 == variableId) {
            setFileMoreModel((FileNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFileMoreModel(@Nullable FileNode FileMoreModel) {
        this.mFileMoreModel = FileMoreModel;
        // The field is written before the flag is raised, so the rebind started by requestRebind
        // reads the new node. Property id 1 is the same id that setVariable routes here.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // The flags are read and reset under the lock, so a model set during the rebind raises
            // a fresh flag and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileNode fileMoreModel = mFileMoreModel;
        java.lang.String fileMoreModelMetaDtoTitle = null;
        java.lang.String fileMoreModelMetaDtoCover = null;
        FileNode.FileMetaDTO fileMoreModelMetaDto = null;

        // Either bit (model changed or full rebind) forces a recompute; with mask 0x3, a value of
        // 0x1 or 0x2 both pass.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fileMoreModel != null) {
                    // read fileMoreModel.metaDto
                    fileMoreModelMetaDto = fileMoreModel.getFileMeta();
                }

                // A null node or null metadata leaves both strings null, and those nulls are still
                // passed to the loader and the text setter below.
                if (fileMoreModelMetaDto != null) {
                    // read fileMoreModel.metaDto.title
                    fileMoreModelMetaDtoTitle = fileMoreModelMetaDto.getDisplayName();
                    // read fileMoreModel.metaDto.cover
                    fileMoreModelMetaDtoCover = fileMoreModelMetaDto.getThumbnailLink();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.loadImage(this.iconView, fileMoreModelMetaDtoCover);
            TextViewBindingAdapter.setText(this.titleText, fileMoreModelMetaDtoTitle);
        }
    }
}
