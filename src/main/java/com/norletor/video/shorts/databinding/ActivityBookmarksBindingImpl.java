/*
 * Binds the bookmarks layout by mapping its inflated views into a slot array, passing them to the
 * parent and applying the click listener lazily. A dirty-flag word records what changed:
 * setOnClickListener adds value 1, invalidateAll sets value 2, and executeBindings takes and
 * clears the word under the instance lock, rebinding when either is set.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.norletor.video.shorts.R;

public class ActivityBookmarksBindingImpl extends ActivityBookmarksBinding {
    /**
     * Slots 0 and 1 (the root and the image) are not listed here; the listed ids take slots 2 to
     * 4, for five slots in all, the count passed to mapBindings.
     */
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.rootLayout, 2);
        viewIdIndex.put(R.id.pageRefresh, 3);
        viewIdIndex.put(R.id.rvCollect, 4);
    }

    public ActivityBookmarksBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // The layout's views are mapped once and handed on
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, viewIdIndex));
    }

    private ActivityBookmarksBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (PageRefreshLayout) bindings[3], (LinearLayout) bindings[2], (RecyclerView) bindings[4]);
        // All bits set marks everything dirty until invalidateAll below narrows the word to 2.
        this.dirtyFlags = -1L;
        this.imageView.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Value 1 means a new listener and value 2 a full invalidate; either rebinds, and a null
        // listener is passed on as well.
        if ((j & 3) != 0) {
            this.imageView.setOnClickListener(onClickListener);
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
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override // com.norletor.video.shorts.databinding.ActivityBookmarksBinding
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 9 is the same variable id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Any other id returns false and leaves the listener unchanged; a value for id 9 that is
        // not a listener fails the cast.
        if (9 != i) {
            return false;
        }
        setOnClickListener((View.OnClickListener) obj);
        return true;
    }
}
