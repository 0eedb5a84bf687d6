/*
 * View binding for dialog_sign_guide that inflates the layout unattached, checks for the
 * btGoCheckIn and close children, and keeps only the BLLinearLayout root. A failed lookup leaves
 * id on the missing view's ID and breaks out of the labeled block. Control then reaches the throw,
 * whose message carries that ID's resource name.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public final class DialogSignGuideBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  public DialogSignGuideBinding(@NonNull BLLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignGuideBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_sign_guide, null, false);
    int id;
    // btGoCheckIn is checked first, so if both views are missing the error names btGoCheckIn.
    missingId: {
      id = R.id.btGoCheckIn;
      BLTextView btGoCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btGoCheckIn == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLLinearLayout, or it throws ClassCastException.
      return new DialogSignGuideBinding((BLLinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
