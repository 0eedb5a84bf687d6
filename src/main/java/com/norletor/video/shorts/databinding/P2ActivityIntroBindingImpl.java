/*
 * Turns a stored click listener into a call on the intro screen's action text view. Pending work
 * is tracked in mDirtyFlags: setOnClickListener ORs in 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the object lock, then installs the listener if
 * either bit was set. setVariable routes variable id 3 to setOnClickListener and reports false for
 * any other id.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.norletor.video.shorts.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class P2ActivityIntroBindingImpl extends P2ActivityIntroBinding {

    /**
     * Maps layout view ids to binding-array slot indexes, for example R.id.vp2 to 4. It is filled
     * once, when the class loads.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rootLayout, 3);
        viewIdMap.put(R.id.vp2, 4);
        viewIdMap.put(R.id.indicatorLayout, 5);
        viewIdMap.put(R.id.indicator, 6);
    }

    public P2ActivityIntroBindingImpl(DataBindingComponent bindingComponent, View root, TextView actionText,
            DotsIndicator dotsIndicator, LinearLayout indicatorLayout, FrameLayout rootFrame,
            LinearLayout bottomLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, actionText, dotsIndicator, indicatorLayout, rootFrame, bottomLayout, viewPager);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced. Nothing is lost,
                // because executeBindings tests the mask 0x3, which covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass has been requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of onClickListener
        if (3 == variableId) {
            // The cast throws ClassCastException if the value is not a View.OnClickListener. A
            // null value passes the cast and clears the text's listener on the next pass.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Returning false lets the caller tell that this layout declares no variable with that
            // id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 3 hear about the change at once, even though the view itself is updated
        // only when the requested rebind runs.
        notifyPropertyChanged(3);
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
        android.view.View.OnClickListener onClickListener = mClickListener;
        // The 0x3 mask matches either bit. For example, after invalidateAll the flags are 0x2, and
        // 0x2 & 0x3 = 0x2, so the listener is reapplied even if it never changed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionText.setOnClickListener(onClickListener);
        }
    }
    /**
     * A bit set of pending changes. Inside this class it is read and written only within
     * synchronized(this) blocks.
     */
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
