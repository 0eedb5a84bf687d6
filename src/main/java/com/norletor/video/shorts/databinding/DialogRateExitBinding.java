/*
 * View binding for dialog_rate_exit. It inflates the layout unattached and checks that five
 * required children exist before wrapping the root. The checks run inside a labeled block, and
 * each missing view breaks out while id still holds the ID that failed. The code after the block
 * turns that ID into a resource name and throws. Only the root is kept as a field; the children
 * found are checked but not stored.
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
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public final class DialogRateExitBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  public DialogRateExitBinding(@NonNull BLConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateExitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns the layout root itself, unattached.
    View rootView = inflater.inflate(R.layout.dialog_rate_exit, null, false);
    int id;
    // Checks run in the order btClose, btYes, content, icon, title. If both btYes and icon were
    // missing, the error would name btYes, the first failure.
    missingId: {
      id = R.id.btClose;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btYes;
      BLTextView btYes = ViewBindings.findChildViewById(rootView, id);
      if (btYes == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogRateExitBinding((BLConstraintLayout) rootView);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
