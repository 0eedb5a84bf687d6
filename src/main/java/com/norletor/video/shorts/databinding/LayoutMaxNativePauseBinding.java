/*
 * Inflates a native-ad layout with a FrameLayout root and requires ten child ids, including a
 * close image, checked in a fixed order. The first one missing makes inflate throw. Otherwise the
 * binding keeps the root, the ad-options frame and the media container frame. The root is stored
 * twice, as rootView and as rootAlias, and getRoot returns it. The inflater receives no parent, so
 * the caller must attach the detached tree.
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

public final class LayoutMaxNativePauseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the view found under R.id.ad_options_view, the first id checked.
   */
  @NonNull
  public final FrameLayout adOptionsView;

  /**
   * Holds the view found under R.id.media_view_container, the ninth of the ten ids checked.
   */
  @NonNull
  public final FrameLayout mediaViewContainer;

  /**
   * Holds the same FrameLayout object as rootView, since inflate passes one reference for both
   * constructor arguments.
   */
  @NonNull
  public final FrameLayout rootAlias;

  public LayoutMaxNativePauseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adOptionsView, @NonNull FrameLayout mediaViewContainer,
      @NonNull FrameLayout rootAlias) {
    this.rootView = rootView;
    this.adOptionsView = adOptionsView;
    this.mediaViewContainer = mediaViewContainer;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaxNativePauseBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.layout_max_native_pause, null, false);
    // Every required child must be present; otherwise report the missing id by name.
    int id;
    // The block ends at the first missing id, leaving id set to it. For example, a layout without
    // close stops after body_text_view, and the message names the close resource.
    missingId: {
      id = R.id.ad_options_view;
      FrameLayout adOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (adOptionsView == null) {
        break missingId;
      }

      id = R.id.adTag;
      // The ad tag, text views, close image, button and icon views must exist but are not kept on
      // the binding.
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

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      // The cast comes before the title check, so a non-FrameLayout root throws ClassCastException
      // even when title_text_view is also absent.
      FrameLayout rootAlias = (FrameLayout) rootView;

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutMaxNativePauseBinding(rootAlias, adOptionsView,
          mediaViewContainer, rootAlias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
