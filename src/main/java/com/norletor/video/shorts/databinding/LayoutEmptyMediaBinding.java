/*
 * Inflates the empty-media layout and checks that its btImport child exists. If it does, the root
 * LinearLayout is wrapped in a binding, which getRoot returns. If it doesn't, inflate throws
 * instead of returning.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RTextView;

public final class LayoutEmptyMediaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutEmptyMediaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree, so the caller must attach it
    // and the root's layout attributes get no parent params.
    View rootView = inflater.inflate(R.layout.layout_empty_media, null, false);
    // Every required child must be present; otherwise report the missing id by name.
    int id;
    missingId: {
      id = R.id.btImport;
      RTextView btImport = ViewBindings.findChildViewById(rootView, id);
      if (btImport == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutEmptyMediaBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
