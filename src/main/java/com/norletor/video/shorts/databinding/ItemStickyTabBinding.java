/*
 * Declares the sticky tab item's views, a root layout, a title view and a count view, along with
 * the FilterItem variable. It inflates item_sticky_tab with the default binding component and no
 * parent.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

import app.dto.FilterItem;

@SuppressWarnings("unchecked")
public abstract class ItemStickyTabBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView countView;

    public FilterItem mTabItem;

    public ItemStickyTabBinding(DataBindingComponent _bindingComponent, View _root,
        ConstraintLayout root, TextView titleView, TextView countView) {
        // The 1 reserves a single observable slot for the tab item.
        super((Object) _bindingComponent, _root, 1);
        this.root = root;
        this.titleView = titleView;
        this.countView = countView;
    }

    @NonNull
    public static ItemStickyTabBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // With a null parent and false, the returned root is not attached to any parent and gets
        // no parent layout params.
        return inflateInternal(inflater, R.layout.item_sticky_tab, null, false, component);
    }
}
