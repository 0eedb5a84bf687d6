/*
 * Implements the HD home binding and applies the click-listener variable to textView. The
 * constructor forwards the five views directly. setOnclickListener, or setVariable with id 10,
 * stores the listener, sets bit 0x1, notifies observers of property 10 and requests a rebind.
 * invalidateAll sets bit 0x2, and executeBindings takes and clears the flags under the lock, then
 * sets the listener when either bit is present.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public class FragmentHomeHdBindingImpl extends FragmentHomeHdBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Assigns viewPager, subsMarkView, topBg and rvSku to slots 2 through 5 of a binding
        // array; the constructor here receives its views directly.
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.subsMarkView, 3);
        sViewsWithIds.put(R.id.topBg, 4);
        sViewsWithIds.put(R.id.rvSku, 5);
    }

    public FragmentHomeHdBindingImpl(DataBindingComponent bindingComponent, View root, BLTextView textView, RecyclerView recyclerView,
            StateLayout stateLayout, BLConstraintLayout constraintLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, textView, recyclerView, stateLayout, constraintLayout, viewPager);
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
        if (10 == variableId) {
            setOnclickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclickListener(@Nullable View.OnClickListener ClickListener) {
        // The field is written before the flag is raised, so a pass that sees bit 0x1 reads the
        // new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for property 10 hear of the change before the rebind is queued.
        notifyPropertyChanged(10);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener clickListener = mClickListener;

        // Example: setOnclickListener alone leaves 0x1, and 0x1 & 0x3 = 0x1, so textView gets the
        // listener. After a setter followed by invalidateAll the flags are 0x2, and the result is
        // the same.
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
