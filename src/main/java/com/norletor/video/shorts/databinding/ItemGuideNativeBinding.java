/*
 * Declares the binding type for the item_guide_native layout and holds two views: a forward text
 * button and a GuideNativeAdView. The constructor receives both views already resolved, unlike the
 * binding types here that look up views from an array. Both factories go through ViewDataBinding
 * with the default component and cast the result, so that layout's binding must extend this class.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nativead.GuideNativeAdView;

import com.norletor.video.shorts.R;

public abstract class ItemGuideNativeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextView btnForward;
    @NonNull
    public final GuideNativeAdView nativeView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemGuideNativeBinding(DataBindingComponent _bindingComponent, View _root,
        TextView btnForward, GuideNativeAdView nativeView
        ) {
        // Passes 0 local fields, so this binding registers no observable objects and only the two
        // view references carry state.
        super((Object) _bindingComponent, _root, 0);
        this.btnForward = btnForward;
        this.nativeView = nativeView;
    }
    @NonNull
    public static ItemGuideNativeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // The parent is null and attach is false, so the returned root is detached and the caller
        // must add it to a parent.
        return (ItemGuideNativeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_guide_native,
                null, false, bindingComponent);
    }

    /** Binds an already inflated item view (the pager's holder) to this layout's binding. */
    @NonNull
    public static ItemGuideNativeBinding bind(@NonNull View view) {
        return (ItemGuideNativeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_guide_native);
    }
}
