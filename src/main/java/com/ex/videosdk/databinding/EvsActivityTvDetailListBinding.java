/*
 * Binds the evs_activity_tv_detail_list view tree. Under the root FrameLayout, bind finds a nested
 * refresh-list layout, which it wraps with EvsLayoutBaseRefreshListBinding.bind, and a
 * TitleToolBar. inflate builds the tree and passes it to bind. Either route throws
 * NullPointerException naming the first required view it cannot find.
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
import com.ex.videosdk.veiw.TitleToolBar;

/**
 * View binding of evs_activity_tv_detail_list.xml: the dramas of one menu under a title bar.
 */
public final class EvsActivityTvDetailListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EvsLayoutBaseRefreshListBinding baseRecTvDetail;
  @NonNull
  public final TitleToolBar toolbarTvDetail;

  private EvsActivityTvDetailListBinding(@NonNull FrameLayout rootView, @NonNull EvsLayoutBaseRefreshListBinding baseRecTvDetail, @NonNull TitleToolBar toolbarTvDetail) {
    this.rootView = rootView;
    this.baseRecTvDetail = baseRecTvDetail;
    this.toolbarTvDetail = toolbarTvDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsActivityTvDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsActivityTvDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it create layout params for that parent without
    // attaching. The view joins it only through addView when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.evs_activity_tv_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsActivityTvDetailListBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.baseRecTvDetail;
      View baseRecTvDetailView = ViewBindings.findChildViewById(rootView, id);
      if (baseRecTvDetailView == null) {
        break missingId;
      }
      EvsLayoutBaseRefreshListBinding baseRecTvDetail = EvsLayoutBaseRefreshListBinding.bind(baseRecTvDetailView);
      id = R.id.toolbarTvDetail;
      // findChildViewById is generic, so the cast to TitleToolBar happens at this assignment. A
      // view with this id but another class throws ClassCastException instead of being reported as
      // missing.
      TitleToolBar toolbarTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvDetail == null) {
        break missingId;
      }
      return new EvsActivityTvDetailListBinding((FrameLayout) rootView, baseRecTvDetail, toolbarTvDetail);
    }
    // id still holds whichever lookup broke out, so this resolves to the name of baseRecTvDetail
    // or toolbarTvDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
