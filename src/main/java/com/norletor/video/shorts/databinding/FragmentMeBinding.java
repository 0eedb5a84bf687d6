/*
 * Declares the me screen binding: an image, four rows, a container, three switches and a text view
 * as public final fields, plus one click-listener variable. The constructor stores each view in
 * the order passed and reserves no observable-field slots. inflate builds R.layout.fragment_me
 * with no parent and the default DataBindingComponent and returns the result typed as this class.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;

public abstract class FragmentMeBinding extends ViewDataBinding {
    /**
     * Holds the listener variable for a subclass to apply; the Impl classes shown read such a
     * field into a local once per executeBindings pass.
     */
    public View.OnClickListener mClickListener;
    @NonNull
    public final RImageView imageView;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final SwitchCompat switchCompat1;
    @NonNull
    public final SwitchCompat switchCompat2;
    @NonNull
    public final SwitchCompat switchCompat3;
    @NonNull
    public final TextView textView;
    /**
     * Parameter order decides which view lands in each numbered field, so linearLayout1 to 4 and
     * switchCompat1 to 3 follow the order the caller passes.
     */
    public FragmentMeBinding(DataBindingComponent _bindingComponent, View _root, RImageView imageView, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, ConstraintLayout constraintLayout, SwitchCompat switchCompat1, SwitchCompat switchCompat2, SwitchCompat switchCompat3, TextView textView) {
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.constraintLayout = constraintLayout;
        this.switchCompat1 = switchCompat1;
        this.switchCompat2 = switchCompat2;
        this.switchCompat3 = switchCompat3;
        this.textView = textView;
    }
    /**
     * Named with a capital C, unlike FragmentHomeBinding's setOnclickListener, so code shared
     * between these bindings cannot call one name for both.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, defaultComponent);
    }
}
