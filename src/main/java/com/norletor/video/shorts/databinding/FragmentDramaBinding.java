/*
 * Declares the drama screen binding, with a frame container and a StateLayout as public final
 * fields. inflate builds R.layout.fragment_drama with no parent and the default
 * DataBindingComponent, and FragmentDramaBindingImpl supplies the flag bookkeeping.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.norletor.video.shorts.R;

public abstract class FragmentDramaBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final StateLayout stateLayout;
    
    public FragmentDramaBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frameLayout, StateLayout stateLayout) {
        // No observable-field slots are reserved for this binding.
        super((Object) _bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.stateLayout = stateLayout;
    }
    @NonNull
    public static FragmentDramaBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<FragmentDramaBinding>inflateInternal(inflater, R.layout.fragment_drama, null, false, defaultComponent);
    }
}
