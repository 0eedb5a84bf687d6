/*
 * Binds the evs_layout_item_tv_detail layout, a LinearLayout with an ImageView and six TextViews,
 * into an object whose seven public final fields reference those children. Both inflate methods
 * create the tree and pass the root to bind. bind is the only code that creates an instance. It
 * resolves the seven children one after another, stops at the first one it cannot find and throws
 * a NullPointerException that names it; otherwise it passes them all, in declaration order, to the
 * private constructor.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;

/**
 * View binding of evs_layout_item_tv_detail.xml: one drama of a menu: cover, title, count, tags, introduction, watch and follow buttons.
 */
public final class EvsLayoutItemTvDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field is non-null for the life of the binding, because bind reaches the constructor
   * only after every lookup has returned a view.
   */
  @NonNull
  public final ImageView ivItemTvDetailImg;
  @NonNull
  public final TextView tvItemTvDetailTitle;
  @NonNull
  public final TextView tvItemTvDetailNum;
  @NonNull
  public final TextView tvItemTvDetailTag;
  @NonNull
  public final TextView tvItemTvDetailIntroduce;
  @NonNull
  public final TextView tvItemTvDetailWatched;
  @NonNull
  public final TextView tvItemTvDetailChasing;

  /**
   * The argument order must match the order of the fields; the six TextViews share one type, so
   * swapping two arguments would still compile but would point fields at the wrong views.
   */
  private EvsLayoutItemTvDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemTvDetailImg, @NonNull TextView tvItemTvDetailTitle, @NonNull TextView tvItemTvDetailNum, @NonNull TextView tvItemTvDetailTag, @NonNull TextView tvItemTvDetailIntroduce, @NonNull TextView tvItemTvDetailWatched, @NonNull TextView tvItemTvDetailChasing) {
    this.rootView = rootView;
    this.ivItemTvDetailImg = ivItemTvDetailImg;
    this.tvItemTvDetailTitle = tvItemTvDetailTitle;
    this.tvItemTvDetailNum = tvItemTvDetailNum;
    this.tvItemTvDetailTag = tvItemTvDetailTag;
    this.tvItemTvDetailIntroduce = tvItemTvDetailIntroduce;
    this.tvItemTvDetailWatched = tvItemTvDetailWatched;
    this.tvItemTvDetailChasing = tvItemTvDetailChasing;
  }

  /**
   * Returns the root typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and false. The result is detached and has no layout
   * params from a parent.
   */
  @NonNull
  public static EvsLayoutItemTvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, parent.addView throws a NullPointerException, so a
   * parent is needed whenever attaching is asked for.
   */
  @NonNull
  public static EvsLayoutItemTvDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evs_layout_item_tv_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutItemTvDetailBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // The seven lookups run in a fixed order, and id is updated before each one. For example, if
    // the first four are present but tvItemTvDetailIntroduce is not, the break leaves id at
    // R.id.tvItemTvDetailIntroduce; tvItemTvDetailWatched and tvItemTvDetailChasing are never
    // searched for, so only the first absent ID is ever reported.
    missingId: {
      id = R.id.ivItemTvDetailImg;
      ImageView ivItemTvDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTvDetailImg == null) {
        break missingId;
      }
      id = R.id.tvItemTvDetailTitle;
      TextView tvItemTvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTvDetailTitle == null) {
        break missingId;
      }
      id = R.id.tvItemTvDetailNum;
      TextView tvItemTvDetailNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTvDetailNum == null) {
        break missingId;
      }
      id = R.id.tvItemTvDetailTag;
      TextView tvItemTvDetailTag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTvDetailTag == null) {
        break missingId;
      }
      id = R.id.tvItemTvDetailIntroduce;
      TextView tvItemTvDetailIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTvDetailIntroduce == null) {
        break missingId;
      }
      id = R.id.tvItemTvDetailWatched;
      TextView tvItemTvDetailWatched = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTvDetailWatched == null) {
        break missingId;
      }
      id = R.id.tvItemTvDetailChasing;
      TextView tvItemTvDetailChasing = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTvDetailChasing == null) {
        break missingId;
      }
      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // a ClassCastException here.
      return new EvsLayoutItemTvDetailBinding((LinearLayout) rootView, ivItemTvDetailImg, tvItemTvDetailTitle, tvItemTvDetailNum, tvItemTvDetailTag, tvItemTvDetailIntroduce, tvItemTvDetailWatched, tvItemTvDetailChasing);
    }
    // Reached only by a break. getResourceName turns the stored numeric ID into its full name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
