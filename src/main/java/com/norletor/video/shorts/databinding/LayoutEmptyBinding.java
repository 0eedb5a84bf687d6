/*
 * Inflates an empty-state layout, confirms it contains the btRetry child and keeps only the root
 * LinearLayout. A missing child ends in a NullPointerException naming that view's resource.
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

/**
 * A view binding implementation class for R.layout.layout_empty.
 */
public final class LayoutEmptyBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public LayoutEmptyBinding(LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.layout_empty, null, false);
    int id;
    // Breaking out of this labelled block leaves id set to the lookup that failed. That id is then
    // turned into its resource name for the message.
    missingId: {
      id = R.id.btRetry;
      BLTextView btRetry = ViewBindings.findChildViewById(view, id);
      if (btRetry == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
