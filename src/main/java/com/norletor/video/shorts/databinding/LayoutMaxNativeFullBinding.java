/*
 * Inflates a native-ad layout with an RConstraintLayout root and looks up nine child ids in a
 * fixed order. On the first absent id it throws; otherwise it builds the binding. Only the root,
 * the ad-options frame and the media container frame are held in final fields, and getRoot returns
 * the root. No parent is passed to the inflater, so the tree stays detached until the caller
 * attaches it.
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

public final class LayoutMaxNativeFullBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  /**
   * Holds the view found under R.id.ad_options_view; it is one of only two children kept on the
   * binding.
   */
  @NonNull
  public final FrameLayout adOptionsView;

  /**
   * Holds the view found under R.id.media_view_container, checked eighth of the nine ids.
   */
  @NonNull
  public final FrameLayout mediaViewContainer;

  public LayoutMaxNativeFullBinding(@NonNull RConstraintLayout rootView,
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
  public static LayoutMaxNativeFullBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.layout_max_native_full, null, false);
    // Every required child must be present; otherwise report the missing id by name.
    int id;
    // Checks stop at the first missing id, so later ids go unchecked. For example, if cta_button
    // is absent, id still holds R.id.cta_button when the block is left, and the message names that
    // resource.
    missingId: {
      id = R.id.ad_options_view;
      FrameLayout adOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (adOptionsView == null) {
        break missingId;
      }

      id = R.id.adTag;
      // adTag, the text views, the button and the icon views must exist, but none of them is
      // stored on the binding.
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

      // The cast runs before the title check, so a root that is not an RConstraintLayout throws
      // ClassCastException even if title_text_view is also missing.
      RConstraintLayout rootView1 = (RConstraintLayout) rootView;

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutMaxNativeFullBinding(rootView1, adOptionsView, mediaViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
