/*
 * Inflates the notify layout and checks that it contains three required text views before wrapping
 * its LinearLayout root in a binding. The static inflate method does all the work, and the
 * constructor only stores the root. A missing child ends in an exception that names the absent
 * view's resource.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.video.shorts.R;

public final class LayoutNotifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutNotifyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false gives a detached view tree, so the caller must
    // add getRoot to a container itself.
    View rootView = inflater.inflate(R.layout.layout_notify, null, false);
    int id;
    // Each lookup stores its resource id in id before searching, so breaking out of the block
    // leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.notifyDesc;
      TextView notifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (notifyDesc == null) {
        break missingId;
      }

      id = R.id.notifyTitle;
      TextView notifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyTitle == null) {
        break missingId;
      }

      // The three children are only checked for presence, so the binding keeps the root alone.
      return new LayoutNotifyBinding((LinearLayout) rootView);
    }
    // Turns the failing numeric id into its resource name, so the exception message reads as a
    // layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
