/*
 * Holds typed references to the views of the fragment_portal layout, plus one click listener that
 * can be bound. A subclass passes the inflated views into the constructor, which stores them in
 * final fields. The subclass also implements setOnClickListener to push the listener onto its
 * clickable views. Callers get an instance from the static inflate and then use the fields
 * directly.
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
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;

public abstract class FragmentPortalBinding extends ViewDataBinding {
  @NonNull
  public final RLinearLayout topBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView recommendScroll;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RConstraintLayout inputContainer;

  @NonNull
  public final TextInputEditText topTextInput;

  @NonNull
  public final LinearLayout webViewLayout;

  @NonNull
  public final TextInputEditText webviewInput;

  /**
   * Listener last set through setOnClickListener; null until one is given.
   */
  public View.OnClickListener mOnClickListener;

  /**
   * Parameter order differs from field order, and some parameters share a type: two
   * TextInputEditText and three ImageView. Swapped arguments compile but bind the wrong views.
   */
  public FragmentPortalBinding(DataBindingComponent _bindingComponent, View _root,
      RLinearLayout topBar, FrameLayout frameContainer, RConstraintLayout inputContainer,
      ImageView backButton, ImageView searchButton, ImageView clearButton, ProgressBar progressBar,
      NestedScrollView recommendScroll, RecyclerView recommendList, TextView titleView,
      TextInputEditText topTextInput, LinearLayout webViewLayout,
      TextInputEditText webviewInput) {
    // Zero observable fields are declared for this binding.
    super((Object) _bindingComponent, _root, 0);
    this.topBar = topBar;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.clearButton = clearButton;
    this.progressBar = progressBar;
    this.recommendScroll = recommendScroll;
    this.recommendList = recommendList;
    this.titleView = titleView;
    this.frameContainer = frameContainer;
    this.inputContainer = inputContainer;
    this.topTextInput = topTextInput;
    this.webViewLayout = webViewLayout;
    this.webviewInput = webviewInput;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @NonNull
  public static FragmentPortalBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<FragmentPortalBinding>inflateInternal(inflater, R.layout.fragment_portal, null, false, component);
  }
}
