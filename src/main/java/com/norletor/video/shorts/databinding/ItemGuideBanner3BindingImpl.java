/*
 * Binds the item_guide_banner3 layout without any variables. The public constructor collects the
 * layout's views into a five-slot array through mapBindings. The private constructor casts each
 * slot, keeps only the root frame, tags the root with this binding and marks it dirty. Its only
 * binding pass clears the dirty flag and changes no view.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;

public class ItemGuideBanner3BindingImpl extends ItemGuideBanner3Binding {

    /**
     * Maps each view id to its slot in the bindings array: guideline 1, then the three images 2 to
     * 4. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 1);
        sViewsWithIds.put(R.id.b1, 2);
        sViewsWithIds.put(R.id.b2, 3);
        sViewsWithIds.put(R.id.b3, 4);
    }
    // views
    @NonNull
    public final FrameLayout rootFrame;

    public ItemGuideBanner3BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills 5 slots, one for the root and one for each of the four ids above, so
        // the casts below expect exactly that layout shape.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemGuideBanner3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // the id-mapped views are only type-checked, not kept
        RImageView image1 = (RImageView) bindings[2];
        RImageView image2 = (RImageView) bindings[3];
        RImageView image3 = (RImageView) bindings[4];
        Guideline guideline = (Guideline) bindings[1];
        // A ClassCastException here means the layout's root is no longer a FrameLayout.
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used, before setRootTag stores this binding on
        // the root for later bind calls to find.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Sets the flag and asks for a rebind, which only clears the flag again.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit this class uses. Any nonzero value makes
                // hasPendingBindings report true.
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
            // Taking the lock matches invalidateAll, so a flag set during this pass is either
            // cleared now or seen on the next one.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
