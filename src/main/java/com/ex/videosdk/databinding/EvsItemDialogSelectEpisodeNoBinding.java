/*
 * Binds one cell of the episode picker: a TextView and an ImageView under a frame root. bind has
 * no optional views, so both must exist whatever state the cell later shows.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;

/**
 * View binding of evs_item_dialog_select_episode_no.xml: one episode in the picker, with a lock icon when locked.
 */
public final class EvsItemDialogSelectEpisodeNoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEpisodeNo;
  /**
   * Must exist in the layout for every cell; bind rejects a layout without it even if the icon is
   * never shown.
   */
  @NonNull
  public final ImageView ivEpisodeLockIcon;

  /**
   * Private, so an instance always carries both views non-null.
   */
  private EvsItemDialogSelectEpisodeNoBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEpisodeNo, @NonNull ImageView ivEpisodeLockIcon) {
    this.rootView = rootView;
    this.tvEpisodeNo = tvEpisodeNo;
    this.ivEpisodeLockIcon = ivEpisodeLockIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsItemDialogSelectEpisodeNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsItemDialogSelectEpisodeNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so that bind gets the cell root; in a list adapter, passing the parent with
    // attach off keeps its layout params without adding the view.
    View root = inflater.inflate(R.layout.evs_item_dialog_select_episode_no, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsItemDialogSelectEpisodeNoBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // tvEpisodeNo is checked first; when both are missing, only tvEpisodeNo appears in the
    // message.
    missingId: {
      id = R.id.tvEpisodeNo;
      TextView tvEpisodeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNo == null) {
        break missingId;
      }
      id = R.id.ivEpisodeLockIcon;
      ImageView ivEpisodeLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodeLockIcon == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new EvsItemDialogSelectEpisodeNoBinding((FrameLayout) rootView, tvEpisodeNo, ivEpisodeLockIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
