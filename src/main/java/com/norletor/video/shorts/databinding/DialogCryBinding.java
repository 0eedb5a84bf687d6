/*
 * Inflates the dialog_cry layout and checks that its OK button, close icon and content text exist.
 * If one is absent, it throws with that view's resource name. Only the BLLinearLayout root is kept
 * as a field; the children are looked up just for the check.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public final class DialogCryBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  public DialogCryBinding(@NonNull BLLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root stays detached until the caller places it.
    View rootView = inflater.inflate(R.layout.dialog_cry, null, false);
    int id;
    // Each check overwrites id before its lookup, so a break leaves the name of the first missing
    // child. For example, a missing close icon reports close even though btOk was found.
    missingId: {
      id = R.id.btOk;
      BLTextView btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here.
      return new DialogCryBinding((BLLinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
