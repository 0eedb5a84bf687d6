/*
 * Declares the HD home screen binding, with five views as public final fields and one
 * click-listener variable. The constructor stores the views in parameter order and reserves no
 * observable-field slots. inflate builds R.layout.fragment_home_hd with no parent and the default
 * DataBindingComponent.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public abstract class FragmentHomeHdBinding extends ViewDataBinding {
    /**
     * Listener value held for the subclass; FragmentHomeHdBindingImpl writes it in
     * setOnclickListener and applies it to textView in executeBindings.
     */
    public View.OnClickListener mClickListener;
    @NonNull
    public final BLTextView textView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final BLConstraintLayout constraintLayout;
    @NonNull
    public final ViewPager2 viewPager;
    public FragmentHomeHdBinding(DataBindingComponent _bindingComponent, View _root, BLTextView textView, RecyclerView recyclerView, StateLayout stateLayout, BLConstraintLayout constraintLayout, ViewPager2 viewPager) {
        super((Object) _bindingComponent, _root, 0);
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.constraintLayout = constraintLayout;
        this.viewPager = viewPager;
    }
    /**
     * Spelled with a lower-case c here, while FragmentDownloadBinding and FragmentMeBinding use
     * setOnClickListener, so callers must use the exact name for each class.
     */
    public abstract void setOnclickListener(@Nullable View.OnClickListener onclickListener);
    @NonNull
    public static FragmentHomeHdBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<FragmentHomeHdBinding>inflateInternal(inflater, R.layout.fragment_home_hd, null, false, defaultComponent);
    }
}
