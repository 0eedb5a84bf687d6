/*
 * Binds one FilterItem to a sticky tab row. The item's title and a selection-dependent text color
 * go to countView, an RView is shown only while the item is selected, and titleView is shown only
 * while the item is hot. setVariable stores the item and registers it as observable slot 0, so
 * replacing the item and a whole-object change on it both set dirty bit 0x1; invalidateAll sets
 * bit 0x2. Either path requests a rebind. executeBindings then takes and clears mDirtyFlags under
 * the lock, reads the item once and writes all four view properties. The lock on this guards
 * mDirtyFlags between threads.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norletor.video.shorts.R$color;
import com.ruffian.library.widget.RView;

import app.dto.FilterItem;

public class ItemStickyTabBindingImpl extends ItemStickyTabBinding {

    // views
    public final RView mboundView3;

    /**
     * mapBindings walks the inflated tree into a 4-slot array. Indices 0 to 2 go to the base
     * constructor as the root layout and the two TextViews, and index 3 becomes mboundView3.
     */
    public ItemStickyTabBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemStickyTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tag on each bound view once mapBindings has located it.
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.mboundView3 = (RView) bindings[3];
        this.mboundView3.setTag(null);
        this.countView.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Forces a first full bind even before a tab item is set, so the views start from the
        // null-item values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending 0x1 is overwritten, but nothing is lost
                // because executeBindings treats both bits alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setVariable, field change or invalidateAll until the next
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, and any other id returns false. A null item passes the
        // cast and binds as an empty tab.
        if (6 == variableId) {
            FilterItem tabItem = (FilterItem) variable;
            // Moves the change listener in slot 0 from the previous item to this one. That routes
            // later notifications from the item to onFieldChange with localFieldId 0.
            updateRegistration(0, tabItem);
            this.mTabItem = tabItem;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of this binding that variable 6 changed, before the views are
            // rebound.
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
        // Slot 0 is the only registered observable, so every other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTabItem((FilterItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabItem(FilterItem TabItem, int fieldId) {
        // Only fieldId 0 marks the binding dirty. A notification for any other specific field
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and leads to another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tabItemTitle = null;
        boolean tabItemIsHot = false;
        int tvCountAndroidColorWhiteTvCountAndroidColorThemeSec = 0;
        int tabItemSelectedViewVISIBLEViewINVISIBLE = 0;
        int tabItemIsHotViewVISIBLEViewGONE = 0;
        boolean tabItemSelected = false;
        // Reads mTabItem once so every view in this pass reflects the same item, even if
        // setVariable runs meanwhile.
        FilterItem tabItem = mTabItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults apply: null title, white text, RView INVISIBLE and
                // titleView GONE.
                if (tabItem != null) {
                    // read tabItem.selected
                    tabItemSelected = tabItem.selected;
                    // read tabItem.isHot
                    tabItemIsHot = tabItem.isHot;
                    // read tabItem.title
                    tabItemTitle = tabItem.title;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(tabItemSelected) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tabItemIsHot) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read getColorFromResource(countView, tabItem.selected ? @color/theme_sec : @color/white)
                tvCountAndroidColorWhiteTvCountAndroidColorThemeSec = ViewDataBinding.getColorFromResource(countView, tabItemSelected ? R$color.theme_sec : R$color.white);
                // read (tabItem.selected) ? (View.VISIBLE) : (View.INVISIBLE)
                tabItemSelectedViewVISIBLEViewINVISIBLE = ((tabItemSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read (tabItem.isHot) ? (View.VISIBLE) : (View.GONE)
                tabItemIsHotViewVISIBLEViewGONE = ((tabItemIsHot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: selected=true, isHot=false gives a VISIBLE RView, a GONE titleView and
            // countView tinted theme_sec. INVISIBLE keeps the RView's space, whereas GONE removes
            // titleView from the layout.
            this.titleView.setVisibility(tabItemIsHotViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(tabItemSelectedViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.countView, tabItemTitle);
            this.countView.setTextColor(tvCountAndroidColorWhiteTvCountAndroidColorThemeSec);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
