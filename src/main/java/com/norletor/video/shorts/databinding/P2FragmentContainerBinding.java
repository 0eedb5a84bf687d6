/*
 * Abstract binding for the p2_fragment_container layout, exposing its single FrameLayout so
 * callers can place content in it. It has no variables, and inflate returns it detached from any
 * parent.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

public abstract class P2FragmentContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public P2FragmentContainerBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout container) {
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
    }

    @NonNull
    public static P2FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and no parent, so the caller attaches the root
        // itself.
        return ViewDataBinding.<P2FragmentContainerBinding>inflateInternal(inflater, R.layout.p2_fragment_container, null, false, DataBindingUtil.getDefaultComponent());
    }
}
