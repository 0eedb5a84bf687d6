/*
 * Holds references to the dialog_play_list root layout and its playlist RecyclerView. inflate
 * passes the layout to the data-binding runtime unattached, with the default component, and the
 * runtime's concrete subclass assigns both fields.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RLinearLayout;

public abstract class DialogPlayListBinding extends ViewDataBinding {
  @NonNull
  public final RLinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvPlaylist;

  public DialogPlayListBinding(DataBindingComponent _bindingComponent, View _root,
      RLinearLayout rootLayout, RecyclerView rvPlaylist) {
    // The 0 declares no observable local fields, so the runtime registers no field listeners.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.rvPlaylist = rvPlaylist;
  }

  @NonNull
  public static DialogPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<DialogPlayListBinding>inflateInternal(inflater, R.layout.dialog_play_list, null, false, component);
  }
}
