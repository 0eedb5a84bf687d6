/*
 * View binding for dialog_sign_success. It inflates the layout unattached and requires four
 * children, adTag, btEarnMore, close and signContent, before wrapping the BLLinearLayout root.
 * Each step sets id before its lookup, so a null result breaks out of the labeled block with the
 * failed ID still in id. The trailing code then throws with that ID's resource name. The children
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

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public final class DialogSignSuccessBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  public DialogSignSuccessBinding(@NonNull BLLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_sign_success, null, false);
    int id;
    // Order matters for the message: if close and signContent were both missing, the error would
    // name close.
    missingId: {
      id = R.id.adTag;
      ImageView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.btEarnMore;
      BLTextView btEarnMore = ViewBindings.findChildViewById(rootView, id);
      if (btEarnMore == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.signContent;
      TextView signContent = ViewBindings.findChildViewById(rootView, id);
      if (signContent == null) {
        break missingId;
      }

      return new DialogSignSuccessBinding((BLLinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException marks a mismatch between the layout and this binding at inflate
    // time, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
