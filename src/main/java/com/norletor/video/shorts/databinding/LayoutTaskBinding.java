package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.TaskData;

import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

/**
 * Abstract base class for the data-binding wrapper of {@code R.layout.layout_task}: one task card
 * with its icon, texts, progress and action button, bound from a TaskData and a click listener.
 */
public abstract class LayoutTaskBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnTask;

  /**
   * The same view as btnTask. TaskView reads the action button under this name.
   */
  @NonNull
  public final BLTextView btnAction;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivAdTag;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set by setClickListener; the Impl gives it to btnTask.
   */
  @Nullable
  public View.OnClickListener clickListener;

  /**
   * Set by setTask; the Impl binds its icon, title, subtitle and coin.
   */
  @Nullable
  public TaskData task;

  public LayoutTaskBinding(DataBindingComponent _bindingComponent, View _root, BLTextView btnTask,
      ImageView ivIcon, ImageView ivAdTag, TextView tvSubTitle, TextView tvCoin, TextView tvProgress,
      TextView tvTitle) {
    // There are no observable local fields, so views change only through the setters.
    super((Object) _bindingComponent, _root, 0);
    this.btnTask = btnTask;
    this.btnAction = btnTask;
    this.ivIcon = ivIcon;
    this.ivAdTag = ivAdTag;
    this.tvSubTitle = tvSubTitle;
    this.tvCoin = tvCoin;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setTask(@Nullable TaskData task);

  /**
   * TaskView's name for setTask.
   */
  public void setTaskInfo(@Nullable TaskData taskInfo) {
    setTask(taskInfo);
  }

  @NonNull
  public static LayoutTaskBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflated without a parent; the caller attaches the root.
    return (LayoutTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_task, null, false,
        defaultComponent);
  }
}
