/*
 * Declares the download screen's views as public final fields, along with the click-listener
 * variable that the generated subclass binds. inflate builds R.layout.fragment_download through
 * inflateInternal with no parent and the default DataBindingComponent, so the caller attaches the
 * returned root.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norletor.video.shorts.R;

public abstract class FragmentDownloadBinding extends ViewDataBinding {
    /**
     * Latest listener passed to setOnClickListener; FragmentDownloadBindingImpl reads it in
     * executeBindings and puts it on both tab texts.
     */
    public View.OnClickListener mClickListener;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tabText1;
    @NonNull
    public final TextView tabText2;
    public FragmentDownloadBinding(DataBindingComponent _bindingComponent, View _root, ViewPager2 viewPager, TextView titleText, TextView tabText1, TextView tabText2) {
        // The trailing 0 is the number of observable fields this binding watches, which fits the
        // subclass's onFieldChange returning false.
        super((Object) _bindingComponent, _root, 0);
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.tabText1 = tabText1;
        this.tabText2 = tabText2;
    }
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<FragmentDownloadBinding>inflateInternal(inflater, R.layout.fragment_download, null, false, defaultComponent);
    }
}
