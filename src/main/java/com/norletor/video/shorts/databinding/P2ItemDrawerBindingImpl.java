/*
 * Concrete drawer-row binding with no variables and no expressions, so a binding pass only clears
 * its dirty word. invalidateAll sets bit 0 and requests a rebind, and hasPendingBindings reports
 * true until executeBindings runs and zeroes the word.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.drake.engine.widget.MarqueeTextView;
import com.norletor.video.shorts.R$id;

public class P2ItemDrawerBindingImpl extends P2ItemDrawerBinding {

    /**
     * Pairs the five view ids with slot indices 1 through 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R$id.p2_icon, 1);
        sViewsWithIds.put(R$id.title, 2);
        sViewsWithIds.put(R$id.subTitle, 3);
        sViewsWithIds.put(R$id.arrow, 4);
        sViewsWithIds.put(R$id.content, 5);
    }

    public P2ItemDrawerBindingImpl(DataBindingComponent bindingComponent, View root, ImageView p2Icon,
            TextView titleView, LinearLayout contentLayout, ImageView arrowView, MarqueeTextView subTitleView,
            MarqueeTextView contentTitle) {
        super(bindingComponent, root, p2Icon, titleView, contentLayout, arrowView, subTitleView, contentTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; it records only that a rebind was
                // asked for.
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
        // There are no views to update, so the pass consists solely of resetting the flags under
        // the lock, which turns hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
