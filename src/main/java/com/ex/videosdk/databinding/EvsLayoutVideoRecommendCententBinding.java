/*
 * Gives typed access to the views of the layout shown over a recommended video: the follow, like
 * and share texts, title, expandable introduction, the button row with its preview tip, auto and
 * payment buttons, and the view-all button. Callers get an instance from inflate, which builds the
 * layout and hands it to bind, or from bind on an existing view tree. bind looks up every required
 * child by ID and fails on the first one that is absent, so a returned binding never holds a null
 * field.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;
import com.ex.videosdk.ext.view.ExpandableTextView;

/**
 * View binding of evs_layout_video_recommend_centent.xml: the text over a video: follow, like and share, title, introduction, unlock buttons and "all episodes".
 */
public final class EvsLayoutVideoRecommendCententBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVideoContentCollect;
  @NonNull
  public final TextView tvVideoContentLike;
  @NonNull
  public final TextView tvVideoContentShare;
  @NonNull
  public final TextView tvVideoContentTitle;
  @NonNull
  public final ExpandableTextView tvVideoContentIntroduction;
  @NonNull
  public final LinearLayout llButtons;
  @NonNull
  public final TextView tvTrySeeTip;
  @NonNull
  public final TextView btnAuto;
  @NonNull
  public final TextView btnToPayment;
  @NonNull
  public final TextView btnVideoContentViewAll;

  /**
   * Private so that every instance comes from bind, which has already checked each view for null.
   */
  private EvsLayoutVideoRecommendCententBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVideoContentCollect, @NonNull TextView tvVideoContentLike, @NonNull TextView tvVideoContentShare, @NonNull TextView tvVideoContentTitle, @NonNull ExpandableTextView tvVideoContentIntroduction, @NonNull LinearLayout llButtons, @NonNull TextView tvTrySeeTip, @NonNull TextView btnAuto, @NonNull TextView btnToPayment, @NonNull TextView btnVideoContentViewAll) {
    this.rootView = rootView;
    this.tvVideoContentCollect = tvVideoContentCollect;
    this.tvVideoContentLike = tvVideoContentLike;
    this.tvVideoContentShare = tvVideoContentShare;
    this.tvVideoContentTitle = tvVideoContentTitle;
    this.tvVideoContentIntroduction = tvVideoContentIntroduction;
    this.llButtons = llButtons;
    this.tvTrySeeTip = tvTrySeeTip;
    this.btnAuto = btnAuto;
    this.btnToPayment = btnToPayment;
    this.btnVideoContentViewAll = btnVideoContentViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsLayoutVideoRecommendCententBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come from the XML alone and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsLayoutVideoRecommendCententBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type for the
    // root, while false keeps it detached; attaching is done by hand below only when asked, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.evs_layout_video_recommend_centent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutVideoRecommendCententBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.tvVideoContentCollect;
      // findChildViewById searches the root's children, not the root itself; the lookups run in
      // the order of the fields and stop at the first absent view.
      TextView tvVideoContentCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentCollect == null) {
        break missingId;
      }
      id = R.id.tvVideoContentLike;
      TextView tvVideoContentLike = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentLike == null) {
        break missingId;
      }
      id = R.id.tvVideoContentShare;
      TextView tvVideoContentShare = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentShare == null) {
        break missingId;
      }
      id = R.id.tvVideoContentTitle;
      TextView tvVideoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentTitle == null) {
        break missingId;
      }
      id = R.id.tvVideoContentIntroduction;
      ExpandableTextView tvVideoContentIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentIntroduction == null) {
        break missingId;
      }
      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }
      id = R.id.tvTrySeeTip;
      TextView tvTrySeeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrySeeTip == null) {
        break missingId;
      }
      id = R.id.btnAuto;
      TextView btnAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnAuto == null) {
        break missingId;
      }
      id = R.id.btnToPayment;
      TextView btnToPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnToPayment == null) {
        break missingId;
      }
      id = R.id.btnVideoContentViewAll;
      TextView btnVideoContentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoContentViewAll == null) {
        break missingId;
      }
      // The cast needs the root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new EvsLayoutVideoRecommendCententBinding((LinearLayout) rootView, tvVideoContentCollect, tvVideoContentLike, tvVideoContentShare, tvVideoContentTitle, tvVideoContentIntroduction, llButtons, tvTrySeeTip, btnAuto, btnToPayment, btnVideoContentViewAll);
    }
    // getResourceName turns the ID into its full resource name (package:type/entry), so the
    // message points at the view to look for in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
