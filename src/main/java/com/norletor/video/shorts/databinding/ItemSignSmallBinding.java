/*
 * Inflates the small sign item layout with no parent and requires four children, colorBg, ivCoin,
 * tvDay and tvSignCoin, checked in that order. Only the root BLConstraintLayout is kept. The first
 * missing child stops the checks, and its id becomes a resource name for the NullPointerException
 * that inflate throws instead of returning.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.norletor.video.shorts.R;

public final class ItemSignSmallBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  public ItemSignSmallBinding(@NonNull BLConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignSmallBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_sign_small, null, false);
    // every child below is required; report the first missing id
    int id;
    missingId: {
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

      // The checked children are not stored in the binding.
      return new ItemSignSmallBinding((BLConstraintLayout) rootView);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
