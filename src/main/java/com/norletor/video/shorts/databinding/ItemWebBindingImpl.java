/*
 * Binds an IconEntry to a layout holding an icon image and a title text, using a dirty-flag
 * bitmask to decide when the views are refreshed. setVariable stores the entry and sets bit 0x1,
 * invalidateAll sets bit 0x2, and both ask for a rebind. executeBindings later takes and clears
 * the flags under the object lock and pushes the entry's icon resource and title into the two
 * views.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ruffian.library.widget.RTextView;

import app.model2.IconEntry;

import util.IconBinder;

public class ItemWebBindingImpl extends ItemWebBinding  {

    // views
    public final ImageView mboundView1;
    public final RTextView mboundView2;

    public ItemWebBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Asks mapBindings for three slots in the order the private constructor casts them: slot 0
        // is the LinearLayout root, slots 1 and 2 are the icon and text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]
            );
        this.root.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x2, so the first
        // binding pass runs through the invalidateAll bit.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is recognised. Any other id leaves the binding untouched and returns
        // false so the caller knows nothing was set.
        if (6 == variableId) {
            this.mItem = (IconEntry) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        java.lang.String itemTitle = null;
        int itemIconRes = 0;
        IconEntry item = mItem;

        // Mask 0x3 covers both the item bit and the invalidateAll bit. With a null item the icon
        // gets resource 0 and the title null, which replaces whatever the views showed before.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.iconRes
                    itemIconRes = item.getIconRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            IconBinder.setIcon(this.mboundView1, itemIconRes);
            TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
