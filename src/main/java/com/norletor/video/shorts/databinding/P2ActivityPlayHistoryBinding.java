/*
 * Typed references to the play-history screen's back and clear buttons, toolbar, paging refresh
 * layout and history list, plus a click-listener slot. A subclass implements setOnClickListener.
 * The static inflate method builds the binding from the layout with the default component and
 * returns a root without a parent.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.norletor.video.shorts.R;

public abstract class P2ActivityPlayHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Holds the listener last passed to setOnClickListener. Once bindings run, it is shared by both
   * toolbar buttons, so a handler must tell them apart by the clicked view.
   */
  public View.OnClickListener mClickListener;

  public P2ActivityPlayHistoryBinding(DataBindingComponent component, View view,
      ImageView backButton, ImageView clearButton, PageRefreshLayout pageRefresh,
      LinearLayout toolbar, RecyclerView historyList) {
    // Zero local observable fields, so this binding is never marked dirty by observable changes.
    super((Object) component, view, 0);
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.pageRefresh = pageRefresh;
    this.toolbar = toolbar;
    this.historyList = historyList;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static P2ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The parent is null and attach is false, so the caller must place the returned root itself.
    return ViewDataBinding.<P2ActivityPlayHistoryBinding>inflateInternal(inflater, R.layout.p2_activity_play_history, null, false, defaultComponent);
  }
}
