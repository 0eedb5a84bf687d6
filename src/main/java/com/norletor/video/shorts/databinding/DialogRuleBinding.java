/*
 * View binding for dialog_rule that inflates the layout unattached, requires the close and
 * ruleContent children, and keeps only the BLLinearLayout root. A missing child ends the labeled
 * block early, and the trailing code throws with the resource name of the ID that failed.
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
import com.norletor.video.shorts.R;

public final class DialogRuleBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  public DialogRuleBinding(@NonNull BLLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_rule, null, false);
    int id;
    // close is checked before ruleContent, so if both are absent the message names close.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ruleContent;
      TextView ruleContent = ViewBindings.findChildViewById(rootView, id);
      if (ruleContent == null) {
        break missingId;
      }

      return new DialogRuleBinding((BLLinearLayout) rootView);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
