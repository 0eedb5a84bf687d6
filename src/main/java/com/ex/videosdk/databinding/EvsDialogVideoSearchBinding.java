/*
 * Binds the evs_dialog_video_search view tree. Under a FrameLayout root, bind looks up ten views
 * in field order: a header row with back image, search EditText, clear icon and search text; a
 * history box with its text and RecyclerView; and a SmartRefreshLayout with the results
 * RecyclerView. inflate builds the tree and passes it to bind. bind throws NullPointerException
 * with the resource name of the first view it cannot find, so later missing views stay unreported
 * until that one is present.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;
import com.ex.videosdk.refresh.SmartRefreshLayout;

/**
 * View binding of evs_dialog_video_search.xml: the search screen: input, search history, and the results list.
 */
public final class EvsDialogVideoSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout tvHead;
  @NonNull
  public final ImageView back;
  @NonNull
  public final EditText etSearchInput;
  @NonNull
  public final ImageView ivSearchCloseIcon;
  @NonNull
  public final TextView tvSearchBtn;
  @NonNull
  public final LinearLayout clHistoryBox;
  @NonNull
  public final TextView tvHistoryRecovery;
  @NonNull
  public final RecyclerView rvHistoryList;
  @NonNull
  public final SmartRefreshLayout refreshBase;
  @NonNull
  public final RecyclerView rvSearchVideoList;

  private EvsDialogVideoSearchBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout tvHead, @NonNull ImageView back, @NonNull EditText etSearchInput, @NonNull ImageView ivSearchCloseIcon, @NonNull TextView tvSearchBtn, @NonNull LinearLayout clHistoryBox, @NonNull TextView tvHistoryRecovery, @NonNull RecyclerView rvHistoryList, @NonNull SmartRefreshLayout refreshBase, @NonNull RecyclerView rvSearchVideoList) {
    this.rootView = rootView;
    this.tvHead = tvHead;
    this.back = back;
    this.etSearchInput = etSearchInput;
    this.ivSearchCloseIcon = ivSearchCloseIcon;
    this.tvSearchBtn = tvSearchBtn;
    this.clHistoryBox = clHistoryBox;
    this.tvHistoryRecovery = tvHistoryRecovery;
    this.rvHistoryList = rvHistoryList;
    this.refreshBase = refreshBase;
    this.rvSearchVideoList = rvSearchVideoList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsDialogVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsDialogVideoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView attaches when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.evs_dialog_video_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsDialogVideoSearchBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // Each view is searched among the root's descendants rather than the root itself, and id keeps
    // the last id tried, so a break reports exactly the lookup that failed.
    missingId: {
      id = R.id.tvHead;
      LinearLayout tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.etSearchInput;
      // The cast to each declared type happens at assignment, so a view with the right id but a
      // different class throws ClassCastException rather than being reported as missing.
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }
      id = R.id.ivSearchCloseIcon;
      ImageView ivSearchCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCloseIcon == null) {
        break missingId;
      }
      id = R.id.tvSearchBtn;
      TextView tvSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBtn == null) {
        break missingId;
      }
      id = R.id.clHistoryBox;
      LinearLayout clHistoryBox = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryBox == null) {
        break missingId;
      }
      id = R.id.tvHistoryRecovery;
      TextView tvHistoryRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryRecovery == null) {
        break missingId;
      }
      id = R.id.rvHistoryList;
      RecyclerView rvHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryList == null) {
        break missingId;
      }
      // The layout id is refresh_base while the field is refreshBase, so when this view is missing
      // the message shows refresh_base.
      id = R.id.refresh_base;
      SmartRefreshLayout refreshBase = ViewBindings.findChildViewById(rootView, id);
      if (refreshBase == null) {
        break missingId;
      }
      id = R.id.rvSearchVideoList;
      RecyclerView rvSearchVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchVideoList == null) {
        break missingId;
      }
      // Only after all ten children were found is the root cast. A root that is not a FrameLayout
      // throws ClassCastException.
      return new EvsDialogVideoSearchBinding((FrameLayout) rootView, tvHead, back, etSearchInput, ivSearchCloseIcon, tvSearchBtn, clHistoryBox, tvHistoryRecovery, rvHistoryList, refreshBase, rvSearchVideoList);
    }
    // For example, a layout without the results list gives a message ending in
    // id/rvSearchVideoList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
