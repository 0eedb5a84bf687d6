/*
 * Holds references to the dialog_sign_interval views: a check-in button, a close icon, a
 * NativeAdView2, a RecyclerView and a title. inflate passes the layout to the data-binding runtime
 * unattached, with the default component. The runtime's concrete subclass then fills the fields
 * through the constructor.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAdView2;

import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public abstract class DialogSignIntervalBinding extends ViewDataBinding {
  /**
   * Zero observable fields, matching the 0 passed to the superclass.
   */
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  @NonNull
  public final BLTextView btCheckIn;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final NativeAdView2 nativeView;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final TextView title;

  /**
   * Views must arrive in this parameter order, which is alphabetical rather than the order of
   * their slots in the subclass.
   */
  public DialogSignIntervalBinding(DataBindingComponent _bindingComponent, View _root,
      BLTextView btCheckIn, ImageView btClose, NativeAdView2 nativeView, RecyclerView rvSign,
      TextView title) {
    super((Object) _bindingComponent, _root, 0);
    this.btCheckIn = btCheckIn;
    this.btClose = btClose;
    this.nativeView = nativeView;
    this.rvSign = rvSign;
    this.title = title;
  }

  @NonNull
  public static DialogSignIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<DialogSignIntervalBinding>inflateInternal(inflater, R.layout.dialog_sign_interval, null, false, component);
  }
}
