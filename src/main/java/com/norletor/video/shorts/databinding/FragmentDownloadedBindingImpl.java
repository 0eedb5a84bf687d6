/*
 * Supplies the concrete binding for the downloaded screen, with dirty-flag bookkeeping but no
 * values to bind. The constructor forwards the four views straight to the superclass.
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears the flags.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RLinearLayout;

public class FragmentDownloadedBindingImpl extends FragmentDownloadedBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Assigns btPlayAll, ivDeleteAll and rvDownloaded to binding slots 1 to 3; the constructor
        // here takes its views directly and does not read this table.
        sViewsWithIds.put(R.id.btPlayAll, 1);
        sViewsWithIds.put(R.id.ivDeleteAll, 2);
        sViewsWithIds.put(R.id.rvDownloaded, 3);
    }

    public FragmentDownloadedBindingImpl(DataBindingComponent bindingComponent, View root, RLinearLayout linearLayout,
            ImageView imageView, PageRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, linearLayout, imageView, refreshLayout, recyclerView);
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
     * Returns true for any id and stores nothing.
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
