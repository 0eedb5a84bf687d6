/*
 * Inflates a native-ad layout with a ConstraintLayout root and requires eight child ids, checked
 * in order. It throws on the first one missing. The binding keeps only the root, the ad-options
 * frame and the media container frame, with getRoot returning the root. The inflater gets no
 * parent, so the caller must attach the returned tree.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.video.shorts.R;

public final class LayoutMaxNativeLrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.ad_options_view, the second id checked after
   * ad_notification_imageview.
   */
  @NonNull
  public final FrameLayout adOptionsView;

  /**
   * Holds the view found under R.id.media_view_container; together with adOptionsView, these are
   * the only children kept.
   */
  @NonNull
  public final FrameLayout mediaViewContainer;

  public LayoutMaxNativeLrBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutMaxNativeLrBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.layout_max_native_lr, null, false);
    // Every required child must be present; otherwise report the missing id by name.
    int id;
    // The first absent id ends the block with id still set to it. For example, a missing
    // icon_image_view yields a message ending in its package:id/icon_image_view resource name.
    missingId: {
      id = R.id.ad_notification_imageview;
      // The notification image, text views, button and icon image must be present, though none is
      // stored on the binding.
      ImageView adNotificationImageview = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationImageview == null) {
        break missingId;
      }

      id = R.id.ad_options_view;
      FrameLayout adOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (adOptionsView == null) {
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

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast comes after all eight checks, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new LayoutMaxNativeLrBinding((ConstraintLayout) rootView, adOptionsView,
          mediaViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
