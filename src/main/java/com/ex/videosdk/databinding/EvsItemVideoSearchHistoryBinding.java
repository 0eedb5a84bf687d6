/*
 * Binds one row of the search history: a LinearLayout root with a single required TextView.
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

/**
 * View binding of evs_item_video_search_history.xml: one past search term.
 */
public final class EvsItemVideoSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHistoryData;

  /**
   * Private, so instances come only from bind with the text view found.
   */
  private EvsItemVideoSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHistoryData) {
    this.rootView = rootView;
    this.tvHistoryData = tvHistoryData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsItemVideoSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row's layout_ attributes stay unapplied until it is added to a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsItemVideoSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so that inflate returns the row root for bind rather than the parent.
    View root = inflater.inflate(R.layout.evs_item_video_search_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsItemVideoSearchHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The only lookup, so any failure names tvHistoryData.
      id = R.id.tvHistoryData;
      TextView tvHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryData == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new EvsItemVideoSearchHistoryBinding((LinearLayout) rootView, tvHistoryData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
