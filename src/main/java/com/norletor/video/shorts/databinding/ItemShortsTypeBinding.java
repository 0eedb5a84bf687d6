/*
 * Declares the views of the shorts type item, a root layout and a title view, plus the ToolItem
 * that the implementation stores when its binding variable is set. It inflates item_shorts_type
 * with the default binding component and no parent.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

import app.dto.ToolItem;

@SuppressWarnings("unchecked")
public abstract class ItemShortsTypeBinding extends ViewDataBinding {
    @NonNull
    public final RConstraintLayout rootLayout;

    @NonNull
    public final RTextView titleView;

    public ToolItem mTypeItem;

    public ItemShortsTypeBinding(DataBindingComponent _bindingComponent, View _root,
        RConstraintLayout rootLayout, RTextView titleView) {
        // The 1 reserves one observable slot, which is slot 0, where the implementation registers
        // the ToolItem.
        super((Object) _bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    @NonNull
    public static ItemShortsTypeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // With a null parent and false, the returned root is unattached and has no parent layout
        // params applied.
        return inflateInternal(inflater, R.layout.item_shorts_type, null, false, component);
    }
}
