/*
 * Binds the drama home screen: a ViewPager2, a tab strip and two ImageViews under one frame root.
 * The class only locates these views; it attaches no adapter, tab wiring or listeners. bind
 * requires all four and builds the object only when each is found.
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
import androidx.viewpager2.widget.ViewPager2;
import com.ex.videosdk.R;
import com.mango.bidding.SlidingTabLayout;

/**
 * View binding of evs_fragment_home.xml: the drama home: tabs over a pager of Chasing, TV menu and Recommend, a search and a back icon.
 */
public final class EvsFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 vpHome;
  @NonNull
  public final SlidingTabLayout tabHome;
  @NonNull
  public final ImageView ivSearch;
  @NonNull
  public final ImageView ivBack;

  /**
   * Private, so each instance comes from bind with all four views already checked non-null.
   */
  private EvsFragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 vpHome, @NonNull SlidingTabLayout tabHome, @NonNull ImageView ivSearch, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.vpHome = vpHome;
    this.tabHome = tabHome;
    this.ivSearch = ivSearch;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build params from and are
    // dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so that inflate returns the new root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.evs_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsFragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // Example: if the layout lacks tabHome, vpHome is found, id becomes R.id.tabHome, the break
    // skips the constructor, and the message ends with the resource name of type id and entry
    // tabHome. ivSearch and ivBack are then never looked up.
    missingId: {
      id = R.id.vpHome;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }
      id = R.id.tabHome;
      SlidingTabLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is some other view type.
      return new EvsFragmentHomeBinding((FrameLayout) rootView, vpHome, tabHome, ivSearch, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
