/*
 * Inflates the error layout and checks that its btRetry child, a BLTextView, exists. If it does,
 * the root LinearLayout is wrapped in a binding that getRoot returns. A missing child makes
 * inflate throw.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the view comes back detached, and the caller is
    // responsible for adding it to a hierarchy.
    View rootView = inflater.inflate(R.layout.layout_error, null, false);
    // Every required child must be present; otherwise report the missing id by name.
    int id;
    missingId: {
      id = R.id.btRetry;
      BLTextView btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type fails here with
      // ClassCastException.
      return new LayoutErrorBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
