/*
 * Binds the collect layout: views are mapped into a slot array once, passed to the parent, and the
 * click listener is applied to both images only when flagged. setOnclickListener adds flag value
 * 1, invalidateAll sets value 2, and executeBindings reads and clears the flags under the instance
 * lock before rebinding.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.norletor.video.shorts.R;

public class ActivityCollectBindingImpl extends ActivityCollectBinding {
    /**
     * Slots 0 to 2 (root, left and right image) are not listed; the view with id toolBar takes
     * slot 3, which the parent stores as container.
     */
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.toolBar, 3);
        viewIdIndex.put(R.id.page, 4);
        viewIdIndex.put(R.id.rvCollect, 5);
    }

    public ActivityCollectBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // The layout's views are mapped once and handed on
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, (ViewDataBinding.IncludedLayouts) null, viewIdIndex));
    }

    private ActivityCollectBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slots 4 and 5 go in reverse: slot 5, id rvCollect, becomes recyclerView and slot 4, id
        // page, becomes refreshLayout.
        super(view, (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], dataBindingComponent, (RecyclerView) bindings[5], (PageRefreshLayout) bindings[4]);
        this.dirtyFlags = -1L;
        this.leftImage.setTag((Object) null);
        this.rightImage.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag((Object) null);
        setRootTag(view);
        // Leaves the flags at 2, so the first executeBindings applies the listener, even a null
        // one, to both images.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Zeroing inside the lock keeps a listener set during binding from being dropped; it
            // raises a new flag.
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Either flag rebinds, and both images always receive the same listener.
        if ((j & 3) != 0) {
            this.leftImage.setOnClickListener(onClickListener);
            this.rightImage.setOnClickListener(onClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so a field change never requests a rebind.
        return false;
    }

    @Override // com.norletor.video.shorts.databinding.ActivityCollectBinding
    public void setOnclickListener(@Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 10 is the variable id setVariable checks, so both setting paths notify the same
        // property.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Other ids return false untouched; a non-listener value for id 10 fails the cast.
        if (10 != i) {
            return false;
        }
        setOnclickListener((View.OnClickListener) obj);
        return true;
    }
}
