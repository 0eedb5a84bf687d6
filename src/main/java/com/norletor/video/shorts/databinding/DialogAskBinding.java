/*
 * Inflates the dialog_ask layout and checks that its cancel, confirm, content and title children
 * are present. If one is missing, it fails fast with that view's resource name. Only the root is
 * kept; the children found during the check are dropped, so callers that need them must find them
 * from getRoot().
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public final class DialogAskBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  public DialogAskBinding(@NonNull BLConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are not turned into layout params
    // until the caller attaches it.
    View rootView = inflater.inflate(R.layout.dialog_ask, null, false);
    int id;
    // id always holds the last id tried, so breaking out of the labeled block reports exactly the
    // child that was missing. For example, if tv_cancel is found but tv_confirm is not, the
    // message names tv_confirm.
    missingId: {
      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a BLConstraintLayout.
      return new DialogAskBinding((BLConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
