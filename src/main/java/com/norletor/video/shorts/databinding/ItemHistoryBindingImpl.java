/*
 * Binds the item_history layout to a MediaFile, loading the cover image from the file path and
 * showing the file name. The public constructor resolves three tagged views through mapBindings.
 * The private one keeps them, clears their tags, stores this binding on the root and invalidates.
 * setVariable with id 6 stores the item and sets bit 0x1. executeBindings reads both bits under a
 * lock and refreshes the cover and name views whenever either bit is set.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.db.entity.MediaFile;
import app.image.ViewExtKt;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public class ItemHistoryBindingImpl extends ItemHistoryBinding {

    // views
    @NonNull
    public final RImageView coverImage;
    @NonNull
    public final RTextView nameText;

    public ItemHistoryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There is no id map (null), so mapBindings fills the 3 slots only from binding tags: 0 is
        // the container, 1 the cover image, 2 the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            );
        // Each resolved view has its binding tag cleared. setRootTag then makes the root point
        // back to this binding.
        this.container.setTag(null);
        this.coverImage = (RImageView) bindings[1];
        this.coverImage.setTag(null);
        this.nameText = (RTextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first pass writes both views even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The assignment replaces all bits with 0x2, dropping any item bit, which is
                // harmless because the 0x3 test refreshes both views either way.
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
        // Id 6 is the only variable id accepted; other ids return false and change nothing.
        if (6 == variableId) {
            this.mItem = (MediaFile) variable;
            synchronized(this) {
                // OR keeps a pending 0x2 bit, so an invalidate queued earlier still forces the
                // full refresh.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
            // Copying and zeroing under one lock means bits set during this pass start another
            // rebind rather than being lost.
            mDirtyFlags = 0;
        }
        MediaFile item = mItem;
        String itemFilePath = null;
        String itemFileName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves both strings null: loadDefaultImage gets a null path and the
                // name text is cleared.
                if (item != null) {
                    // read item.filePath
                    itemFilePath = item.getFilePath();
                    // read item.fileName
                    itemFileName = item.getFileName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: right after the constructor the flags are 0x2, so with no item both views
            // get null. A later setVariable(6, file) sets 0x1 and fills both views from that file.
            ViewExtKt.loadDefaultImage(this.coverImage, itemFilePath);
            TextViewBindingAdapter.setText(this.nameText, itemFileName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
