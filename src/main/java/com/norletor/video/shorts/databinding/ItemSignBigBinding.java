/*
 * Inflates the large sign item layout with no parent and checks, in a fixed order, that its
 * colorBg, ivCoin, ll, tvDay and tvSignCoin children all exist, then keeps only the root
 * BLConstraintLayout. id always holds the id under check, so breaking out of the labeled block
 * leaves the first missing id. That id is turned into a resource name for the NullPointerException
 * message.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.norletor.video.shorts.R;

public final class ItemSignBigBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  public ItemSignBigBinding(@NonNull BLConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBigBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_sign_big, null, false);
    // every child below is required; report the first missing id
    int id;
    missingId: {
      // If both colorBg and tvDay were missing, only colorBg would be reported, because checking
      // stops at the first miss.
      id = R.id.colorBg;
      BLView colorBg = ViewBindings.findChildViewById(rootView, id);
      if (colorBg == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvSignCoin;
      TextView tvSignCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCoin == null) {
        break missingId;
      }

      // The children found above are not stored in the binding.
      return new ItemSignBigBinding((BLConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
