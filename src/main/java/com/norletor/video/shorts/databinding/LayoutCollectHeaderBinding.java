/*
 * Abstract data-binding base for a header layout that exposes its root LinearLayout and a
 * RecyclerView, with no bound variables. bind attaches to an already inflated view and inflate
 * creates a parentless one. Both go through ViewDataBinding with the default DataBindingComponent
 * and return the generated subclass cast to this type.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.video.shorts.R;

public abstract class LayoutCollectHeaderBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final RecyclerView rvCollect;

  public LayoutCollectHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout rootLayout, RecyclerView rvCollect) {
    // Passes 0 observable local fields, since the header binds no data.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.rvCollect = rvCollect;
  }

  public static LayoutCollectHeaderBinding bind(View view) {
    return (LayoutCollectHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.layout_collect_header);
  }

  @NonNull
  public static LayoutCollectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return (LayoutCollectHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_collect_header,
        null, false, defaultComponent);
  }
}
