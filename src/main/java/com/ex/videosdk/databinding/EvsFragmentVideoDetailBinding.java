/*
 * Binds the single-episode screen: a DetailVideoPlayer, a cover ImageView and a FrameLayout slot,
 * all required, under a frame root. bind resolves them in declaration order and returns the
 * binding only when all three exist. This class sets no visibility and adds no children.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.videoplayer.DetailVideoPlayer;

/**
 * View binding of evs_fragment_video_detail.xml: one episode: its player, its cover until playback starts, and the slot of the unlock mask.
 */
public final class EvsFragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Custom player type; a view of another class under playerDetail throws ClassCastException
   * during lookup.
   */
  @NonNull
  public final DetailVideoPlayer playerDetail;
  @NonNull
  public final ImageView ivCover;
  /**
   * Plain container; this class puts nothing into it.
   */
  @NonNull
  public final FrameLayout videoAdvMask;

  private EvsFragmentVideoDetailBinding(@NonNull FrameLayout rootView, @NonNull DetailVideoPlayer playerDetail, @NonNull ImageView ivCover, @NonNull FrameLayout videoAdvMask) {
    this.rootView = rootView;
    this.playerDetail = playerDetail;
    this.ivCover = ivCover;
    this.videoAdvMask = videoAdvMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are ignored until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so that inflate hands back the new root, not the parent, for bind.
    View root = inflater.inflate(R.layout.evs_fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsFragmentVideoDetailBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // Example: with playerDetail and ivCover present but videoAdvMask absent, id ends as
    // R.id.videoAdvMask and the exception names videoAdvMask.
    missingId: {
      id = R.id.playerDetail;
      DetailVideoPlayer playerDetail = ViewBindings.findChildViewById(rootView, id);
      if (playerDetail == null) {
        break missingId;
      }
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.videoAdvMask;
      FrameLayout videoAdvMask = ViewBindings.findChildViewById(rootView, id);
      if (videoAdvMask == null) {
        break missingId;
      }
      // The root cast throws ClassCastException for a non-FrameLayout root.
      return new EvsFragmentVideoDetailBinding((FrameLayout) rootView, playerDetail, ivCover, videoAdvMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
