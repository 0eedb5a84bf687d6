/*
 * Binds one recommend-feed page, whose only required child is a RecommendVideoPlayer inside a
 * frame root.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.videoplayer.RecommendVideoPlayer;

/**
 * View binding of evs_fragment_video_recom.xml: one video of the recommend feed.
 */
public final class EvsFragmentVideoRecomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Custom player type; the lookup's cast fails if the layout declares another class under this
   * ID.
   */
  @NonNull
  public final RecommendVideoPlayer playRecommend;

  private EvsFragmentVideoRecomBinding(@NonNull FrameLayout rootView, @NonNull RecommendVideoPlayer playRecommend) {
    this.rootView = rootView;
    this.playRecommend = playRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsFragmentVideoRecomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsFragmentVideoRecomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so that inflate returns the page root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.evs_fragment_video_recom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsFragmentVideoRecomBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // With a single lookup, any failure here reports playRecommend.
    missingId: {
      id = R.id.playRecommend;
      RecommendVideoPlayer playRecommend = ViewBindings.findChildViewById(rootView, id);
      if (playRecommend == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new EvsFragmentVideoRecomBinding((FrameLayout) rootView, playRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
