/*
 * Holds the history screen's back and clear buttons, paging refresh container, root LinearLayout
 * and history list, plus a nullable click listener. inflate builds activity_play_history through
 * the data-binding library. The subclass implements setOnClickListener, storing the listener and
 * applying it to both buttons on the next rebind.
 */
package com.norletor.video.shorts.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlayHistoryBinding extends ViewDataBinding {

  public final android.widget.ImageView backButton;
  public final android.widget.ImageView clearButton;
  public final com.drake.brv.PageRefreshLayout pageRefresh;

  public final android.widget.LinearLayout rootLayout;

  public final androidx.recyclerview.widget.RecyclerView historyList;

  @androidx.annotation.Nullable
  public android.view.View.OnClickListener clickListener;
  public abstract void setOnClickListener(
    @androidx.annotation.Nullable
  android.view.View.OnClickListener clickListener);
  /**
   * The binding component is the fourth argument here, between rootLayout and historyList, so
   * callers must follow this exact order.
   */
  public ActivityPlayHistoryBinding(
    android.view.View root,
    android.widget.ImageView backButton,
    android.widget.ImageView clearButton,
    android.widget.LinearLayout rootLayout,
    androidx.databinding.DataBindingComponent bindingComponent,
    androidx.recyclerview.widget.RecyclerView historyList,
    com.drake.brv.PageRefreshLayout pageRefresh) {
    super((Object) bindingComponent, root, 0);
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.pageRefresh = pageRefresh;
    this.rootLayout = rootLayout;
    this.historyList = historyList;
  }
  @androidx.annotation.NonNull
  public static ActivityPlayHistoryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // The root is created without a parent, so the caller attaches getRoot().
    return (ActivityPlayHistoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.norletor.video.shorts.R.layout.activity_play_history, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
