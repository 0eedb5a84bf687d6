/*
 * Wires the download screen's views into FragmentDownloadBinding and sets one shared click
 * listener on both tab text views. Construction maps six view slots and passes slots 5, 3, 2 and 1
 * to the superclass as viewPager, titleText, tabText1 and tabText2, then marks all bindings dirty.
 * setOnClickListener, or setVariable with id 9, stores the listener and sets bit 0x1.
 * executeBindings takes and clears the flags under the lock and applies the listener when bit 0x1
 * or 0x2 is set.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.norletor.video.shorts.R;

public class FragmentDownloadBindingImpl extends FragmentDownloadBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-matched views: title fills slot 3, tabContainer slot 4 and downloadViewPager slot 5;
        // slots 1 and 2 are the tab texts found by tag.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tabContainer, 4);
        sViewsWithIds.put(R.id.downloadViewPager, 5);
    }

    public FragmentDownloadBindingImpl(View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in index order: tabText1 receives slot 2 and tabText2 receives
        // slot 1, so swapping them changes which tab each field names.
        super(bindingComponent, root
            , (ViewPager2) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Slot 4 is cast to LinearLayout but is held only in this local.
        LinearLayout tabContainer = (LinearLayout) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tabText1.setTag(null);
        this.tabText2.setTag(null);
        setRootTag(root);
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
        // Any other id leaves variableSet false, which tells the caller this variable does not
        // belong to the layout.
        if (9 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // OR-ing keeps a pending 0x2 from invalidateAll, so a full rebind requested earlier still
        // happens.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed inside the lock, so a bit that a setter sets after this
        // point waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.tabText1.setOnClickListener(clickListener);
            this.tabText2.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
