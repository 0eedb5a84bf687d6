/*
 * Binds one collect item to a swipeable row, showing its title and loading its icon. The public
 * constructor has the library fill five slots: the root and two tagged views in slots 0 to 2, and
 * two id-mapped views in slots 3 and 4. It then clears the tags and schedules a first bind.
 * setVariable stores the item and sets bit 0, invalidateAll sets bit 1, and executeBindings pushes
 * the title and icon whenever either bit is pending.
 */
package com.norletor.video.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drake.engine.widget.MarqueeTextView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.norletor.video.shorts.R$id;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import collect.CollectItem;

import adapter.ImageLoader;

public class P2ItemCollectBindingImpl extends P2ItemCollectBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R$id.item, 3);
        sViewsWithIds.put(R$id.remove, 4);
    }
    public final MarqueeTextView titleView;

    public P2ItemCollectBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 5 is the slot count, sViewsWithIds supplies the id lookups for slots 3 and 4, and
        // the resulting array feeds the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private P2ItemCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RImageView) bindings[1]);
        RLinearLayout itemLayout = (RLinearLayout) bindings[3];
        RTextView removeButton = (RTextView) bindings[4];
        ((SwipeMenuLayout) bindings[0]).setTag(null);
        this.titleView = (MarqueeTextView) bindings[2];
        // Clearing the tags after mapping takes the library's locator tags off the bound views.
        this.titleView.setTag(null);
        this.collectIcon.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // The field initialiser starts every dirty bit at one; this call narrows the word to 0x2
        // and requests the first bind, so the views are bound once even before any item is set.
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
        // 2 is the id of the item variable
        if (2 == variableId) {
            this.mItemData = (CollectItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }
        return false;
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
        CollectItem itemData = mItemData;
        String itemDataTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the title null, and the item still reaches the image loader
                // as null.
                if (itemData != null) {
                    itemDataTitle = itemData.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemDataTitle);
            ImageLoader.loadCollectImage(this.collectIcon, itemData);
        }
    }

    // bit 0: item changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
