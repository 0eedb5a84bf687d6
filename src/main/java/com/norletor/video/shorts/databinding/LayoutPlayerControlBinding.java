/*
 * Inflates the player control layout, verifies that eleven required child views exist, and wraps
 * the FrameLayout root in a binding. Only the root survives into the binding object: the children
 * are looked up solely to confirm that the layout contains them. The lookups run in a fixed order,
 * and the first missing child stops inflation with an exception naming its resource.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;

import app.player2.PlayerTabView;

public final class LayoutPlayerControlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  /**
   * Both parameters are stored as given; inflate passes the same FrameLayout for each, so rootView
   * and root then refer to one object.
   */
  public LayoutPlayerControlBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and is not attached, so the caller places getRoot into
    // its container.
    View rootView = inflater.inflate(R.layout.layout_player_control, null, false);
    int id;
    // Before each search, id is overwritten with the id being looked up, so a break leaves id
    // naming the first child that was not found.
    missingId: {
      id = R.id.animGuide;
      LottieAnimationView animGuide = ViewBindings.findChildViewById(rootView, id);
      if (animGuide == null) {
        break missingId;
      }

      id = R.id.avater;
      RImageView avater = ViewBindings.findChildViewById(rootView, id);
      if (avater == null) {
        break missingId;
      }

      id = R.id.buffering;
      LottieAnimationView buffering = ViewBindings.findChildViewById(rootView, id);
      if (buffering == null) {
        break missingId;
      }

      // The cast happens between checks, so a layout whose top element is not a FrameLayout fails
      // here with a ClassCastException once the first three children are found.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.downloadTab;
      PlayerTabView downloadTab = ViewBindings.findChildViewById(rootView, id);
      if (downloadTab == null) {
        break missingId;
      }

      id = R.id.likeTab;
      PlayerTabView likeTab = ViewBindings.findChildViewById(rootView, id);
      if (likeTab == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.shareTab;
      PlayerTabView shareTab = ViewBindings.findChildViewById(rootView, id);
      if (shareTab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The single cast root fills both constructor slots, matching the two fields to the same
      // view.
      return new LayoutPlayerControlBinding(root, root);
    }
    // Converts the numeric id of the absent child into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
