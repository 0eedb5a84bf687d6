/*
 * Inflates the shorts holder layout with no parent, checks that its PlayerControlView child
 * exists, and wraps the root FrameLayout. When the control view is absent, inflate throws a
 * NullPointerException that names the missing resource instead of returning a binding.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.video.shorts.R;

import app.player2.PlayerControlView;

public final class ItemShortsHolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  public ItemShortsHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_shorts_holder, null, false);
    // the control view is required; report its id when it is missing
    int id;
    missingId: {
      id = R.id.controlView;
      // The control view is only checked for presence; the binding keeps no reference to it.
      PlayerControlView controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      // contentFrame is the root itself, so both fields refer to the same FrameLayout.
      FrameLayout contentFrame = (FrameLayout) rootView;

      return new ItemShortsHolderBinding((FrameLayout) rootView, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
