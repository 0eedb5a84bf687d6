/*
 * Inflates the toast layout, checks for its message text view, and wraps the BLLinearLayout root
 * in a binding. The inflate method performs the check and the construction. If the message view is
 * missing, the method throws an exception naming that view's resource.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.norletor.video.shorts.R;

public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  public LayoutToastBinding(@NonNull BLLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent or attachment, so the caller decides where the view goes.
    View rootView = inflater.inflate(R.layout.layout_toast, null, false);
    int id;
    missingId: {
      // Storing the id before the search lets the code after the block report exactly which view
      // was missing.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only after the message view is found; a root that is not a BLLinearLayout throws
      // ClassCastException here.
      BLLinearLayout root = (BLLinearLayout) rootView;

      return new LayoutToastBinding(root);
    }
    // Resolves the id to its resource name so the exception identifies the view by its layout
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
