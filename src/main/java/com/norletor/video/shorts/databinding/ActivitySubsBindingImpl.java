/*
 * Binds the subscription screen's layout: the constructor resolves eleven view slots from the
 * inflated tree, and executeBindings sets one shared click listener on three buttons and the
 * visibility of four option rows. Changes are stored as bits in mDirtyFlags under the object lock.
 * executeBindings applies them later, after it copies and clears those bits. invalidateAll sets
 * only the preference bit, but the listener block also tests that bit, so a full invalidation
 * reapplies both the listener and the visibility.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import app.settings.UserPrefs;

public class ActivitySubsBindingImpl extends ActivitySubsBinding  {

    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array. Slots 8 to 10
     * hold the root view, the toolbar and the list; the other slots come from view tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 8);
        sViewsWithIds.put(R.id.toolBar, 9);
        sViewsWithIds.put(R.id.rvSubs, 10);
    }
    /**
     * Four option rows that are shown or hidden together, from the same preference value, in
     * executeBindings.
     */
    public final RLinearLayout subLayout1;
    public final RLinearLayout subLayout2;
    public final RLinearLayout subLayout3;
    public final RLinearLayout subLayout4;

    public ActivitySubsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Walks the root once to fill an 11-slot array, indexes 0 to 10, which the private
        // constructor then casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivitySubsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RTextView) bindings[7]
            , (ImageView) bindings[1]
            , (RTextView) bindings[2]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then marks the
        // root so this binding can be found again from it.
        this.subscribeButton.setTag(null);
        this.closeButton.setTag(null);
        this.confirmButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subLayout1 = (RLinearLayout) bindings[3];
        this.subLayout1.setTag(null);
        this.subLayout2 = (RLinearLayout) bindings[4];
        this.subLayout2.setTag(null);
        this.subLayout3 = (RLinearLayout) bindings[5];
        this.subLayout3.setTag(null);
        this.subLayout4 = (RLinearLayout) bindings[6];
        this.subLayout4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the first executeBindings applies both the listener
        // and the visibility.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending listener bit is dropped. The listener is
                // still applied, because the 0x3 mask in executeBindings also matches bit 0x2.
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
        // Accepts only variable id 9 and routes it to setOnClickListener. Any other id returns
        // false, telling the caller the variable was not handled.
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
        this.clickListener = ClickListener;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass rewires the buttons without reading UserPrefs
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean userPrefsIsAbcGroupTwo = false;
        int userPrefsIsAbcGroupTwoViewVisibleViewGone = 0;

        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass is
            // kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Example: right after setOnClickListener the copy is 0x1, so this block and the
        // visibility block are skipped and only the 0x3 block runs. After invalidateAll the copy
        // is 0x2 and all three blocks run.
        if ((dirtyFlags & 0x2L) != 0) {

                    // read UserPrefs.INSTANCE.isAbcGroupTwo()
                    userPrefsIsAbcGroupTwo = UserPrefs.INSTANCE.isAbcGroupTwo();
                if((dirtyFlags & 0x2L) != 0) {
                    if(userPrefsIsAbcGroupTwo) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // read UserPrefs.INSTANCE.isAbcGroupTwo() ? View.VISIBLE : View.GONE
                    userPrefsIsAbcGroupTwoViewVisibleViewGone = ((userPrefsIsAbcGroupTwo) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x3 matches a new listener (0x1) or a full invalidation (0x2). A null listener is
        // set on the buttons as is.
        if ((dirtyFlags & 0x3L) != 0) {

                this.subscribeButton.setOnClickListener(clickListener);
                this.closeButton.setOnClickListener(clickListener);
                this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // The rows are VISIBLE when isAbcGroupTwo() returned true and GONE otherwise. The
                // preference is read only when bit 0x2 is set, so a later change in UserPrefs
                // takes effect only after invalidateAll.
                this.subLayout1.setVisibility(userPrefsIsAbcGroupTwoViewVisibleViewGone);
                this.subLayout2.setVisibility(userPrefsIsAbcGroupTwoViewVisibleViewGone);
                this.subLayout3.setVisibility(userPrefsIsAbcGroupTwoViewVisibleViewGone);
                this.subLayout4.setVisibility(userPrefsIsAbcGroupTwoViewVisibleViewGone);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): UserPrefs.INSTANCE.isAbcGroupTwo(), also set by invalidateAll()
        flag 2 (0x4L): UserPrefs.INSTANCE.isAbcGroupTwo() is false
        flag 3 (0x8L): UserPrefs.INSTANCE.isAbcGroupTwo() is true
    flag mapping end*/
}
