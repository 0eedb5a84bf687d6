/*
 * Binds a ToolItem to the shorts type item. The item's icon resource goes to the first image, its
 * checked flag picks a selected or normal indicator for the second image, and its type string
 * becomes the title. setVariable and field changes set bit 0 of mDirtyFlags, and invalidateAll
 * sets bit 1. executeBindings takes and clears those flags under the lock before it reads the item
 * and writes the views.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import util.IconBinder;

import app.dto.ToolItem;

public class ItemShortsTypeBindingImpl extends ItemShortsTypeBinding {

    // views
    @NonNull
    public final com.ruffian.library.widget.RImageView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView3;

    public ItemShortsTypeBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
        // mapBindings collects the layout's tagged views into four slots: 0 is the root layout, 1
        // the icon image, 2 the title and 3 the indicator image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null
            ));
    }

    private ItemShortsTypeBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root
            , (com.ruffian.library.widget.RConstraintLayout) bindings[0]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.RImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        // The root tag links the root view back to this binding. invalidateAll then sets the
        // full-rebind bit, so the first executeBindings fills every view.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the binding variable id of the type item
        if (6 == variableId) {
            ToolItem typeItem = (ToolItem) variable;
            // Registering the item in slot 0 routes its property change notifications to
            // onFieldChange with localFieldId 0.
            updateRegistration(0, typeItem);
            this.mTypeItem = typeItem;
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
        switch (localFieldId) {
            case 0 :
                ToolItem typeItem = (ToolItem) object;
                // Only a change reported with field id 0 marks the item dirty and returns true,
                // which makes the base class schedule a rebind; any other field id changes
                // nothing.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change flagged while the views
            // are being written sets mDirtyFlags again and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeItemType = null;
        boolean typeItemChecked = false;
        int typeItemDrawableRes = 0;
        ToolItem typeItem = mTypeItem;
        android.graphics.drawable.Drawable typeItemCheckedDrawable = null;

        // Mask 0x3 covers both bits, so either a new item or a full invalidation rebinds all three
        // views. With no item the defaults stay: icon resource 0, the normal indicator and a null
        // title.
        if ((dirtyFlags & 0x3L) != 0) {



                if (typeItem != null) {
                    typeItemType = typeItem.type;
                    typeItemChecked = typeItem.checked;
                    typeItemDrawableRes = typeItem.drawableRes;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeItemChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // For example, an item with checked true gets ic_type_select, while checked false
                // or a null item gets ic_type_normal.
                typeItemCheckedDrawable = ((typeItemChecked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), com.norletor.video.shorts.R.drawable.ic_type_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), com.norletor.video.shorts.R.drawable.ic_type_normal)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            IconBinder.setIcon(this.mboundView1, typeItemDrawableRes);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, typeItemCheckedDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, typeItemType);
        }
    }
    // dirty flag: bit 0 = item changed, bit 1 = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
