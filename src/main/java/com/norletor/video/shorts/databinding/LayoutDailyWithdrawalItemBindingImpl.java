/*
 * Drives one daily-withdrawal item from three variables. The current-day flag sets visibility of
 * the frame layout, the limit-reached flag sets visibility of an image and the background view,
 * and the click listener is attached to the action layout. Each setter stores its value, sets its
 * own dirty bit (0x1 limit, 0x2 current day, 0x4 click) and requests a rebind, while invalidateAll
 * sets 0x8. executeBindings snapshots and clears the bits under the lock and updates only the
 * views whose mask meets a set bit.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.pridara.StrokeTextView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.norletor.video.shorts.R;

import app.image.ViewExtKt;

public class LayoutDailyWithdrawalItemBindingImpl extends LayoutDailyWithdrawalItemBinding  {

    /**
     * Maps view ids that carry no binding expression to slots 5 to 11 of the array mapBindings
     * fills. Slots 0 to 4 hold the root and the views that do take bindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.limit_bubble, 5);
        sViewsWithIds.put(R.id.ic_limit_clock, 6);
        sViewsWithIds.put(R.id.time_limit_text, 7);
        sViewsWithIds.put(R.id.bg, 8);
        sViewsWithIds.put(R.id.dollar_amount, 9);
        sViewsWithIds.put(R.id.top_bg, 10);
        sViewsWithIds.put(R.id.current_day_text, 11);
    }
    // views
    public final ImageView mboundView3;

    public LayoutDailyWithdrawalItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Twelve slots cover indexes 0 to 11. Slot 4 is frameLayout, 1 actionLayout, 2
        // backgroundView and 3 the image kept in mboundView3; only these and the root at 0 have
        // their tags cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private LayoutDailyWithdrawalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (BLFrameLayout) bindings[4]
            , (TextView) bindings[11]
            , (StrokeTextView) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[10]
            );
        this.frameLayout.setTag(null);
        ((BLConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.actionLayout.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x8, so the first pass runs
        // every block.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 5, 11 and 8 route to the matching setter, so dirty bits are set just as with a
        // direct call. A value of the wrong type fails the cast, and a null for either boolean id
        // fails on unboxing with NullPointerException.
        if (5 == variableId) {
            setLimitReached((boolean) variable);
        }
        else if (11 == variableId) {
            setCurrentDay((boolean) variable);
        }
        else if (8 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLimitReached(boolean LimitReached) {
        this.mLimitReached = LimitReached;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setCurrentDay(boolean CurrentDay) {
        this.mCurrentDay = CurrentDay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mClickListener = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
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
        boolean limitReached = mLimitReached;
        boolean currentDay = mCurrentDay;
        View.OnClickListener onClick = mClickListener;

        // Mask 0xa is current day plus invalidateAll. For example, after only setCurrentDay the
        // flags are 0x2, so this block runs while 0x2 & 0x9 and 0x2 & 0xc are 0 and the other two
        // blocks are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewExtKt.setVisible(this.frameLayout, currentDay);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewExtKt.setVisible(this.mboundView3, limitReached);
            ViewExtKt.setVisible(this.backgroundView, limitReached);
        }
        // Mask 0xc reattaches the listener to actionLayout after a new listener or invalidateAll.
        if ((dirtyFlags & 0xcL) != 0) {
            this.actionLayout.setOnClickListener(onClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): limitReached
        flag 1 (0x2L): currentDay
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
