/*
 * Abstract base for the portal fragment's binding, built from the p2_fragment_portal layout. It
 * holds final references to thirteen views and one replaceable click-listener field, and a
 * subclass must supply the listener setter. inflate builds the whole view tree through the
 * data-binding library and returns it cast to this type.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.norletor.video.shorts.R$layout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;

public abstract class P2FragmentPortalBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter and read when bindings run; it is not final, so it can be
     * replaced at any time, including with null.
     */
    public View.OnClickListener mOnClickListener;
    public final ImageView backIcon;
    public final RConstraintLayout constraintLayout;
    public final ImageView clearIcon;
    public final FrameLayout frameLayout;
    public final LinearLayout inputLayout;
    public final RecyclerView recommendList;
    public final RLinearLayout rootLayout;
    public final NestedScrollView scrollView;
    public final ImageView sendIcon;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final TextInputEditText topInput;
    public final TextInputEditText webInput;
    public P2FragmentPortalBinding(DataBindingComponent _bindingComponent, View _root, RLinearLayout rootLayout, FrameLayout frameLayout, RConstraintLayout constraintLayout, ImageView backIcon, ImageView clearIcon, ImageView sendIcon, ProgressBar progressBar, NestedScrollView scrollView, RecyclerView recommendList, TextView titleView, TextInputEditText topInput, LinearLayout inputLayout, TextInputEditText webInput) {
        // The 0 passed to the base constructor is the number of observable local fields, so this
        // binding tracks no observable objects.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.sendIcon = sendIcon;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.recommendList = recommendList;
        this.titleView = titleView;
        this.topInput = topInput;
        this.inputLayout = inputLayout;
        this.webInput = webInput;
    }
    /**
     * The shown implementation stores the listener, sets a dirty bit, raises property id 3 and
     * requests a rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    /**
     * Passes a null parent with attach set to false, so the returned root is detached and the
     * caller must add it to a container; the cast holds only if the library maps
     * p2_fragment_portal to a subclass of this type.
     */
    @NonNull()
    public static P2FragmentPortalBinding inflate(@NonNull() LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (P2FragmentPortalBinding) ViewDataBinding.inflateInternal(inflater, R$layout.p2_fragment_portal, null, false, defaultComponent);
    }
}
