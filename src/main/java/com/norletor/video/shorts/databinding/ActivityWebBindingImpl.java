/*
 * Connects the web screen layout to its click listener. The constructor fills six view slots. Each
 * executeBindings pass sets the current listener on the back image when the listener has changed
 * or the whole binding was invalidated. The state lives in two bits of mDirtyFlags, which are read
 * and cleared under the object lock.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.drake.statelayout.StateLayout;
import com.peakmain.webview.view.PkWebView;
import com.norletor.video.shorts.R;

public class ActivityWebBindingImpl extends ActivityWebBinding  {

    /**
     * Slots 2 to 5 come from ids: toolbar, title, state layout and web view. Slot 0, the root, and
     * slot 1, the back image, come from tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.stateLayout, 4);
        sViewsWithIds.put(R.id.webView, 5);
    }
    public final FrameLayout mboundView0;

    public ActivityWebBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (StateLayout) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (PkWebView) bindings[5]
            );
        this.backImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone also reapplies the listener, because the mask in executeBindings
                // is 0x3.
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
        // The listener here uses variable id 10, not id 9 as in the user list binding, so setting
        // id 9 on this binding returns false.
        if (10 == variableId) {
            setOnclickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclickListener(@Nullable View.OnClickListener OnclickListener) {
        this.mOnclickListener = OnclickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 10, then schedules the rebind; the rebind runs later, not
        // inside this call.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onclickListener = mOnclickListener;
        // Mask 0x3 matches bit 0x1 from setOnclickListener or bit 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                this.backImage.setOnClickListener(onclickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
