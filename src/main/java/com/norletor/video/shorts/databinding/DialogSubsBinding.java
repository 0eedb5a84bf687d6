/*
 * Holds references to the dialog_subs close icon, subscribe button and subscriptions RecyclerView.
 * inflate passes the layout to the data-binding runtime unattached, with the default component.
 * The runtime's concrete subclass then passes the three views to the constructor in the order
 * ivClose, btSubscribe, rvSubscriptions.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public abstract class DialogSubsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLTextView btSubscribe;

  @NonNull
  public final RecyclerView rvSubscriptions;

  public DialogSubsBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivClose, BLTextView btSubscribe, RecyclerView rvSubscriptions) {
    // The 0 means no observable local fields, so no field listeners are registered.
    super((Object) _bindingComponent, _root, 0);
    this.ivClose = ivClose;
    this.btSubscribe = btSubscribe;
    this.rvSubscriptions = rvSubscriptions;
  }

  @NonNull
  public static DialogSubsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<DialogSubsBinding>inflateInternal(inflater, R.layout.dialog_subs, null, false, component);
  }
}
