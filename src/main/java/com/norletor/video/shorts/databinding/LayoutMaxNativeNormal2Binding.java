/*
 * Inflates a native-ad layout rooted in an RConstraintLayout and walks nine child ids in a fixed
 * order, throwing on the first absent one. When all are found, the binding keeps the root plus the
 * ad-options and media container frames, and getRoot returns the root. The inflater receives no
 * parent, so the returned tree is detached until the caller adds it somewhere.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class LayoutMaxNativeNormal2Binding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  /**
   * Holds the view found under R.id.ad_options_view, the first id checked.
   */
  @NonNull
  public final FrameLayout adOptionsView;

  /**
   * Holds the view found under R.id.media_view_container; it is one of only two children kept.
   */
  @NonNull
  public final FrameLayout mediaViewContainer;

  public LayoutMaxNativeNormal2Binding(@NonNull RConstraintLayout rootView,
      @NonNull FrameLayout adOptionsView, @NonNull FrameLayout mediaViewContainer) {
    this.rootView = rootView;
    this.adOptionsView = adOptionsView;
    this.mediaViewContainer = mediaViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaxNativeNormal2Binding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.layout_max_native_normal2, null, false);
    // Every required child must be present; otherwise report the missing id by name.
    int id;
    // Checking halts at the first missing id, so ids after it are never looked up. For example,
    // with iconCardView absent, id keeps R.id.iconCardView and the message carries its resource
    // name.
    missingId: {
      id = R.id.ad_options_view;
      FrameLayout adOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (adOptionsView == null) {
        break missingId;
      }

      // adTag, the three text views, the button and both icon views are required, but none is
      // stored on the binding.
      id = R.id.adTag;
      ImageView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.advertiser_textView;
      TextView advertiserTextView = ViewBindings.findChildViewById(rootView, id);
      if (advertiserTextView == null) {
        break missingId;
      }

      id = R.id.body_text_view;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.cta_button;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.iconCardView;
      CardView iconCardView = ViewBindings.findChildViewById(rootView, id);
      if (iconCardView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.media_view_container;
      FrameLayout mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      // The cast precedes the title check, so a non-RConstraintLayout root throws
      // ClassCastException before any missing title_text_view is reported.
      RConstraintLayout rootView1 = (RConstraintLayout) rootView;

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutMaxNativeNormal2Binding(rootView1, adOptionsView, mediaViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
