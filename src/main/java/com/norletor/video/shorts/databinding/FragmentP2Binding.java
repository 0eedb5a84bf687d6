/*
 * Holds typed references to the views of the fragment_p2 layout, plus a single click listener that
 * can be bound. A subclass receives the inflated views through the constructor and keeps them in
 * final fields. It also implements setOnClickListener, which hands that one listener to its
 * clickable views. Callers get an instance from the static inflate and then read the view fields
 * directly.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAdView2;

import com.airbnb.lottie.LottieAnimationView;
import com.drake.brv.PageRefreshLayout;
import com.norletor.video.shorts.R;

public abstract class FragmentP2Binding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animProGuide;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final NativeAdView2 nativeView;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final ConstraintLayout userPanel;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout userLayout;

  /**
   * Listener last passed to setOnClickListener, kept so the subclass can reapply it on its next
   * binding pass; it stays null until one is set.
   */
  public View.OnClickListener mOnClickListener;

  /**
   * Parameters come in a different order from the field declarations, and several share a type:
   * four LinearLayouts, three RecyclerViews, two ImageViews and two ConstraintLayouts. A swapped
   * argument still compiles but wires the wrong view to a field.
   */
  public FragmentP2Binding(DataBindingComponent _bindingComponent, View _root,
      LottieAnimationView animProGuide, LinearLayout bottomLayout, LinearLayout historyLayout,
      LinearLayout headerLayout, ImageView leftIcon, ImageView rightIcon,
      NativeAdView2 nativeView, PageRefreshLayout pageRefresh, RecyclerView historyList,
      RecyclerView mediaList, RecyclerView userList, ConstraintLayout userPanel,
      FrameLayout frameContainer, ConstraintLayout userLayout, LinearLayout tabLayout) {
    // The zero tells the base class that this binding observes no observable fields.
    super((Object) _bindingComponent, _root, 0);
    this.animProGuide = animProGuide;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.historyLayout = historyLayout;
    this.tabLayout = tabLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.nativeView = nativeView;
    this.pageRefresh = pageRefresh;
    this.historyList = historyList;
    this.mediaList = mediaList;
    this.userList = userList;
    this.userPanel = userPanel;
    this.frameContainer = frameContainer;
    this.userLayout = userLayout;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @NonNull
  public static FragmentP2Binding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FragmentP2Binding>inflateInternal(inflater, R.layout.fragment_p2, null, false, component);
  }
}
