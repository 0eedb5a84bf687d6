/*
 * Binds the newer recommend screen: an androidx SwipeRefreshLayout and a ViewPager2 under a frame
 * root. It uses the same view IDs as EvsFragmentRecommendBinding but a different refresh type.
 * bind resolves both in order and fails on the first one that is absent.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.ex.videosdk.R;

/**
 * View binding of evs_fragment_recommend_new.xml: the recommend feed: a vertical pager of videos under pull-to-refresh.
 */
public final class EvsFragmentRecommendNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshRecommend;
  @NonNull
  public final ViewPager2 vpRecommend;

  /**
   * Private, so an instance exists only after bind has found both views.
   */
  private EvsFragmentRecommendNewBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshRecommend, @NonNull ViewPager2 vpRecommend) {
    this.rootView = rootView;
    this.refreshRecommend = refreshRecommend;
    this.vpRecommend = vpRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsFragmentRecommendNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsFragmentRecommendNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.evs_fragment_recommend_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsFragmentRecommendNewBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.refreshRecommend;
      // The generic lookup is cast on assignment, so a view of another class under this ID throws
      // ClassCastException here, not the missing-view exception.
      SwipeRefreshLayout refreshRecommend = ViewBindings.findChildViewById(rootView, id);
      if (refreshRecommend == null) {
        break missingId;
      }
      id = R.id.vpRecommend;
      // Reached only after refreshRecommend is found, so a missing pager is reported only when the
      // refresh view exists.
      ViewPager2 vpRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vpRecommend == null) {
        break missingId;
      }
      // The root cast fails if the layout's top element is not a FrameLayout.
      return new EvsFragmentRecommendNewBinding((FrameLayout) rootView, refreshRecommend, vpRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
