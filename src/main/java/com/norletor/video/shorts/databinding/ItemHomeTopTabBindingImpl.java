/*
 * Draws a home top tab from a FilterItem. A selected tab shows its indicator, a larger text size
 * and white text; an unselected tab hides the indicator and uses the white_80 color. setVariable
 * with id 6 registers the tab in observed slot 0, so later property changes come back through
 * onFieldChange and onChangeTab. Those set bit 0x1, as setVariable does. executeBindings then
 * reads the selected flag and title once and writes all four view properties.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dto.FilterItem;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RView;

public class ItemHomeTopTabBindingImpl extends ItemHomeTopTabBinding {

    // views
    @NonNull
    public final RView indicator;

    public ItemHomeTopTabBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There is no id map, so mapBindings fills the 3 slots from binding tags: 0 is the
        // container, 1 the title, 2 the indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemHomeTopTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The binding tags are cleared on the container, indicator and title before setRootTag
        // stores this binding on the root.
        this.tabContainer.setTag(null);
        this.indicator = (RView) bindings[2];
        this.indicator.setTag(null);
        this.tabTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first pass draws the unselected look with no
        // title until a tab is set.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable id handled; other ids return false and leave the observed tab
        // unchanged.
        if (6 == variableId) {
            FilterItem tab = (FilterItem) variable;
            // Registering before the field is assigned moves slot 0 from the old tab to the new
            // one, so changes to the replaced tab no longer reach this row.
            updateRegistration(0, tab);
            this.mTab = tab;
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
        // Only slot 0 exists; a callback for any other slot is ignored and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTab((FilterItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTab(FilterItem tab, int fieldId) {
        switch (fieldId) {
            // Only BR._all is handled, meaning a change reported for all properties; it marks the
            // row dirty and returns true so a rebind follows.
            case com.norletor.video.shorts.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a change that arrives during this pass
            // schedule its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterItem tab = mTab;
        int indicatorVisibility = 0;
        String tabTitleText;
        float tabTitleTextSize;
        int tabTitleTextColor;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean tabSelected;
                if (tab != null) {
                    // read tab.selected
                    tabSelected = tab.selected;
                    // read tab.title
                    tabTitleText = tab.title;
                } else {
                    tabTitleText = null;
                    // A null tab takes the unselected branch, so the row shows no title, a hidden
                    // indicator, sp16 size and the white_80 color.
                    tabSelected = false;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    // These extra bits change only the local copy; the one later test in this
                    // method checks 0x3, so they do not change which views are written.
                    dirtyFlags |= tabSelected ? 168L : 84L;
                }
                if (!tabSelected) {
                    // INVISIBLE keeps the indicator's space, so the layout does not shift when the
                    // selection changes; a selected tab keeps 0, which is VISIBLE.
                    indicatorVisibility = View.INVISIBLE;
                }
                // read (tab.selected) ? (@dimen/sp17) : (@dimen/sp16)
                tabTitleTextSize = this.tabTitle.getResources().getDimension(tabSelected ? R.dimen.sp17 : R.dimen.sp16);
                // read (tab.selected) ? (@color/white) : (@color/white_80)
                tabTitleTextColor = ViewDataBinding.getColorFromResource(this.tabTitle,
                        tabSelected ? R.color.white : R.color.white_80);
        } else {
            // These defaults are never written to views, because the same 0x3 test guards the
            // update block below.
            tabTitleTextSize = 0.0F;
            tabTitleText = null;
            tabTitleTextColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.indicator.setVisibility(indicatorVisibility);
            TextViewBindingAdapter.setText(this.tabTitle, tabTitleText);
            this.tabTitle.setTextColor(tabTitleTextColor);
            // The size is in pixels from getDimension, and TextViewBindingAdapter.setTextSize
            // applies it in pixel units, so it is not scaled a second time.
            TextViewBindingAdapter.setTextSize(this.tabTitle, tabTitleTextSize);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
