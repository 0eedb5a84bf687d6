/*
 * Declares the binding type for the item_home_top_tab layout, which exposes the tab container, the
 * title text and a FilterItem variable. The constructor reserves one local field slot, which the
 * subclass uses to watch the current FilterItem for changes. inflate uses the default component,
 * attaches nothing and casts the result to this type.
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

import app.dto.FilterItem;

import com.norletor.video.shorts.R;

public abstract class ItemHomeTopTabBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout tabContainer;
    @NonNull
    public final TextView tabTitle;
    /**
     * Holds the tab shown by this row; the subclass sets it through setVariable with id 6 and
     * registers it in slot 0.
     */
    public FilterItem mTab;
    public ItemHomeTopTabBinding(DataBindingComponent _bindingComponent, View _root,
        ConstraintLayout tabContainer, TextView tabTitle
        ) {
        // One local field lets updateRegistration(0, tab) in the subclass watch the tab.
        super((Object) _bindingComponent, _root, 1);
        this.tabContainer = tabContainer;
        this.tabTitle = tabTitle;
    }
    @NonNull
    public static ItemHomeTopTabBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return (ItemHomeTopTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_top_tab,
                null, false, bindingComponent);
    }
}
