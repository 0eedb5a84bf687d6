/*
 * Subclass for the item_guide_native layout with no variables. It forwards the two ready-made
 * views to its parent class and keeps one dirty flag word. invalidateAll sets the flag, and
 * executeBindings clears it without touching any view.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nativead.GuideNativeAdView;

import com.norletor.video.shorts.R;

public class ItemGuideNativeBindingImpl extends ItemGuideNativeBinding {

    /**
     * Maps the two view ids to bindings slots 1 and 2, with slot 0 left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnForward, 1);
        sViewsWithIds.put(R.id.nativeView, 2);
    }

    public ItemGuideNativeBindingImpl(DataBindingComponent bindingComponent, View root, TextView btnForward,
            GuideNativeAdView nativeView) {
        // The constructor does not call invalidateAll, so mDirtyFlags stays 0 and
        // hasPendingBindings reports false until something invalidates it.
        super(bindingComponent, root, btnForward, nativeView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every variable id and stores nothing, because this class has no
        // variable field.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag under the same lock that invalidateAll uses, since there is
            // nothing to bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
