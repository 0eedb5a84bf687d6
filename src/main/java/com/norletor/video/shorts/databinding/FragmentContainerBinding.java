/*
 * Declares the data-binding holder for the fragment_container layout. It exposes a TextView, a
 * RecyclerView and a ViewPager2 set by the constructor, plus a click-listener variable whose
 * setter subclasses supply. inflate creates the concrete binding through the library with the
 * default component.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norletor.video.shorts.R;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    
    public final TextView anim;
    public final RecyclerView rvTab;
    public final ViewPager2 vp2;
    
    /**
     * Holds the listener passed to setOnClickListener; it stays null until a listener is set.
     */
    public View.OnClickListener mClickListener;
    public FragmentContainerBinding(DataBindingComponent _bindingComponent, View _root
        , TextView anim
        , RecyclerView rvTab
        , ViewPager2 vp2
    ) {
        // 0 observable local fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.anim = anim;
        this.rvTab = rvTab;
        this.vp2 = vp2;
    }
    /**
     * The concrete subclass implements this. It is also reached through setVariable when the
     * matching variable id is used.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
    @androidx.annotation.NonNull
    public static FragmentContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // inflateInternal inflates without a parent and returns the generated binding; the cast
        // needs it to extend this class.
        return (FragmentContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_container, null, false, defaultComponent);
    }

}
