/*
 * Binds the evs_dialog_select_episode view tree. The LinearLayout root holds a title TextView, a
 * close ImageView and two RecyclerViews, one for page ranges and one for episodes. inflate builds
 * the tree and hands it to bind, which looks up the four children in field order. bind throws
 * NullPointerException naming the first child it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;

/**
 * View binding of evs_dialog_select_episode.xml: the episode picker: page ranges and a grid of episodes.
 */
public final class EvsDialogSelectEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final RecyclerView recDialogSelectPageNum;
  @NonNull
  public final RecyclerView recDialogSelectEpisode;

  private EvsDialogSelectEpisodeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull RecyclerView recDialogSelectPageNum, @NonNull RecyclerView recDialogSelectEpisode) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.recDialogSelectPageNum = recDialogSelectPageNum;
    this.recDialogSelectEpisode = recDialogSelectEpisode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsDialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsDialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater produce fitting layout params. Attaching happens only through
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.evs_dialog_select_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsDialogSelectEpisodeBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // The lookups run in a fixed order, and the first absent view ends the block with id still
    // pointing at it.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      // The two RecyclerViews are told apart only by id, so a layout that swapped their ids would
      // bind each one to the other field without any error.
      id = R.id.recDialogSelectPageNum;
      RecyclerView recDialogSelectPageNum = ViewBindings.findChildViewById(rootView, id);
      if (recDialogSelectPageNum == null) {
        break missingId;
      }
      id = R.id.recDialogSelectEpisode;
      RecyclerView recDialogSelectEpisode = ViewBindings.findChildViewById(rootView, id);
      if (recDialogSelectEpisode == null) {
        break missingId;
      }
      return new EvsDialogSelectEpisodeBinding((LinearLayout) rootView, tvTitle, ivClose, recDialogSelectPageNum, recDialogSelectEpisode);
    }
    // getResourceName expands the saved id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
