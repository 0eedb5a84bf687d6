/*
 * Gives the downloading screen a concrete binding that tracks a dirty flag but binds no values.
 * The constructor passes its six views unchanged to the superclass. invalidateAll sets bit 0x1 and
 * requests a rebind, hasPendingBindings reports whether the flags are nonzero, and executeBindings
 * only zeroes them.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RLinearLayout;

public class FragmentDownloadingBindingImpl extends FragmentDownloadingBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Links btActionAll, ivAllStatus, tvAllStatus, ivDeleteAll and rvDownloading to slots 1
        // through 5; the constructor shown receives views directly instead of mapping them through
        // this table.
        sViewsWithIds.put(R.id.btActionAll, 1);
        sViewsWithIds.put(R.id.ivAllStatus, 2);
        sViewsWithIds.put(R.id.tvAllStatus, 3);
        sViewsWithIds.put(R.id.ivDeleteAll, 4);
        sViewsWithIds.put(R.id.rvDownloading, 5);
    }

    public FragmentDownloadingBindingImpl(DataBindingComponent bindingComponent, View root, RLinearLayout linearLayout,
            ImageView imageView1, ImageView imageView2, PageRefreshLayout refreshLayout, RecyclerView recyclerView,
            TextView textView) {
        super(bindingComponent, root, linearLayout, imageView1, imageView2, refreshLayout, recyclerView, textView);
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

    /**
     * Accepts any id by returning true, without storing the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock keeps hasPendingBindings from seeing a half-finished update made
        // on another thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
