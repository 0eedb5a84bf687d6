/*
 * Inflates the download-video dialog layout and checks that six required child views exist before
 * wrapping its root. Each lookup first stores the id it is checking. When a view is absent, the
 * labelled block is left early and the stored id names the missing view in the thrown exception.
 * Only the root layout is kept by the binding.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R$id;
import com.norletor.video.shorts.R$layout;

/**
 * View binding whose only field is the dialog's root; callers find child views themselves.
 */
public final class DialogDownloadVideoBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  public DialogDownloadVideoBinding(@NonNull BLConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller decides where the view is placed.
    View rootView = inflater.inflate(R$layout.dialog_download_video, null, false);
    int id;
    // Lookups run in order and the first miss ends the block, so a layout lacking several views
    // reports only the earliest one checked.
    missingId: {
      id = R$id.btClose;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R$id.btPayCoin;
      BLTextView btPayCoin = ViewBindings.findChildViewById(rootView, id);
      if (btPayCoin == null) {
        break missingId;
      }

      id = R$id.btYes;
      BLTextView btYes = ViewBindings.findChildViewById(rootView, id);
      if (btYes == null) {
        break missingId;
      }

      id = R$id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R$id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R$id.llPayCoin;
      BLLinearLayout llPayCoin = ViewBindings.findChildViewById(rootView, id);
      if (llPayCoin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a BLConstraintLayout.
      return new DialogDownloadVideoBinding((BLConstraintLayout) rootView);
    }
    // Reached only through a break, so id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
