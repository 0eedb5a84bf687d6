/*
 * Inflates the get-coins dialog and confirms that its close icon and content text exist before
 * wrapping the root layout. A missing view ends the labelled block, and the id last tried becomes
 * a resource name in the exception message.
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
import com.norletor.video.shorts.R$id;
import com.norletor.video.shorts.R$layout;

/**
 * View binding that keeps only the dialog's root.
 */
public final class DialogGetCoinsBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  public DialogGetCoinsBinding(@NonNull BLLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached; the caller attaches it.
    View rootView = inflater.inflate(R$layout.dialog_get_coins, null, false);
    int id;
    // The close icon is checked before the content, so if both are missing the error names the
    // close icon.
    missingId: {
      id = R$id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R$id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a BLLinearLayout.
      return new DialogGetCoinsBinding((BLLinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
