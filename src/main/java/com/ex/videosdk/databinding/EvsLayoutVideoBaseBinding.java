/*
 * Binds the evs_layout_video_base layout into an object with typed fields for its
 * TXCloudVideoView, an ImageView, a TextView, three FrameLayout containers and a SeekBar. Both
 * inflate methods inflate the layout under a FrameLayout root and pass it to bind. bind resolves
 * the seven children in declaration order and throws a NullPointerException that names the first
 * one absent, so a returned binding has all seven set. The three FrameLayout fields are empty
 * containers as far as this class goes; any view put into them is added by other code.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * View binding of evs_layout_video_base.xml: the player: video surface, play/pause, progress time and the top, content and bottom slots.
 */
public final class EvsLayoutVideoBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared with the library's TXCloudVideoView type, so the view with this ID must be of that
   * class. findChildViewById's generic return is cast to the declared type, and a view of another
   * class would make that cast fail.
   */
  @NonNull
  public final TXCloudVideoView txCloudView;
  @NonNull
  public final ImageView ivPause;
  @NonNull
  public final TextView tvProgressTime;
  /**
   * layoutVideoBaseTop, layoutVideoBaseContent and layoutVideoBaseBottom are all FrameLayouts; the
   * binding fills none of them and only exposes them.
   */
  @NonNull
  public final FrameLayout layoutVideoBaseTop;
  @NonNull
  public final FrameLayout layoutVideoBaseContent;
  @NonNull
  public final FrameLayout layoutVideoBaseBottom;
  @NonNull
  public final SeekBar bottomProgress;

  /**
   * Private, so only bind builds instances; the eight arguments follow the field order, and the
   * three FrameLayout arguments share one type, so their order is not checked by the compiler.
   */
  private EvsLayoutVideoBaseBinding(@NonNull FrameLayout rootView, @NonNull TXCloudVideoView txCloudView, @NonNull ImageView ivPause, @NonNull TextView tvProgressTime, @NonNull FrameLayout layoutVideoBaseTop, @NonNull FrameLayout layoutVideoBaseContent, @NonNull FrameLayout layoutVideoBaseBottom, @NonNull SeekBar bottomProgress) {
    this.rootView = rootView;
    this.txCloudView = txCloudView;
    this.ivPause = ivPause;
    this.tvProgressTime = tvProgressTime;
    this.layoutVideoBaseTop = layoutVideoBaseTop;
    this.layoutVideoBaseContent = layoutVideoBaseContent;
    this.layoutVideoBaseBottom = layoutVideoBaseBottom;
    this.bottomProgress = bottomProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller has to add getRoot() to a container.
   */
  @NonNull
  public static EvsLayoutVideoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added through
   * parent.addView; the inflater itself is always told not to attach.
   */
  @NonNull
  public static EvsLayoutVideoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evs_layout_video_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutVideoBaseBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // id is updated before each of the seven lookups. If txCloudView, ivPause and tvProgressTime
    // are found but layoutVideoBaseTop is not, the break leaves id at R.id.layoutVideoBaseTop, and
    // the content, bottom and bottomProgress lookups never run.
    missingId: {
      id = R.id.txCloudView;
      TXCloudVideoView txCloudView = ViewBindings.findChildViewById(rootView, id);
      if (txCloudView == null) {
        break missingId;
      }
      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }
      id = R.id.tvProgressTime;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }
      id = R.id.layoutVideoBaseTop;
      FrameLayout layoutVideoBaseTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBaseTop == null) {
        break missingId;
      }
      id = R.id.layoutVideoBaseContent;
      FrameLayout layoutVideoBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBaseContent == null) {
        break missingId;
      }
      id = R.id.layoutVideoBaseBottom;
      FrameLayout layoutVideoBaseBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBaseBottom == null) {
        break missingId;
      }
      id = R.id.bottomProgress;
      SeekBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }
      // The root passed to bind must be a FrameLayout, or this cast throws a ClassCastException.
      return new EvsLayoutVideoBaseBinding((FrameLayout) rootView, txCloudView, ivPause, tvProgressTime, layoutVideoBaseTop, layoutVideoBaseContent, layoutVideoBaseBottom, bottomProgress);
    }
    // Reached only through a break; the numeric ID is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
