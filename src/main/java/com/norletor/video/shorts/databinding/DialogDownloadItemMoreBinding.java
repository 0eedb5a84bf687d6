/*
 * Declares the more icon and container views of the dialog_download_item_more layout, plus a
 * DownloadTask variable whose setter is left abstract for a subclass. The constructor takes the
 * root and views first and the binding component last. inflate asks the data binding library for
 * the layout's concrete binding.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

import app.db.entity.DownloadTask;

public abstract class DialogDownloadItemMoreBinding extends ViewDataBinding {

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout moreContainer;

  /**
   * Starts null; the abstract setDownloadItem is where a subclass assigns it.
   */
  public DownloadTask downloadItem;

  public DialogDownloadItemMoreBinding(View _root, ImageView moreIcon, LinearLayout moreContainer,
      DataBindingComponent _bindingComponent) {
    // The 0 means no observable fields are watched.
    super((Object) _bindingComponent, _root, 0);
    this.moreIcon = moreIcon;
    this.moreContainer = moreContainer;
  }

  public abstract void setDownloadItem(DownloadTask downloadItem);

  @NonNull
  public static DialogDownloadItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<DialogDownloadItemMoreBinding>inflateInternal(inflater, R.layout.dialog_download_item_more, null, false, defaultComponent);
  }
}
