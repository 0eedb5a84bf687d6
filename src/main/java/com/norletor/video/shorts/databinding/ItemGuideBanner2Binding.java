/*
 * Declares the binding type for the item_guide_banner2 layout, with two factories that both use
 * the default DataBindingComponent from DataBindingUtil. Both cast what ViewDataBinding returns to
 * this type, so that layout's binding must extend this class. The class declares no view fields
 * and no variables.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

public abstract class ItemGuideBanner2Binding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The local field count goes straight to ViewDataBinding; the subclass in this document passes
     * 0 because it observes nothing.
     */
    public ItemGuideBanner2Binding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ItemGuideBanner2Binding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // The parent is null and attach is false, so the returned root has no parent and the
        // caller must add it to a container.
        return (ItemGuideBanner2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_guide_banner2,
                null, false, bindingComponent);
    }

    /** Binds an already inflated item view (the pager's holder) to this layout's binding. */
    @NonNull
    public static ItemGuideBanner2Binding bind(@NonNull View view) {
        return (ItemGuideBanner2Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_guide_banner2);
    }
}
