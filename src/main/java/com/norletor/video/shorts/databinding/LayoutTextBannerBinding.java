/*
 * Inflates the text banner layout, requires its banner pager child, and wraps the BLLinearLayout
 * root in a binding. The inflate method performs the lookup and the construction. A missing banner
 * child ends in an exception naming its resource.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.norletor.video.shorts.R;
import com.zhpan.bannerview.BannerViewPager;

public final class LayoutTextBannerBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  public LayoutTextBannerBinding(@NonNull BLLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent and is not attached, so the caller adds getRoot to its
    // container.
    View rootView = inflater.inflate(R.layout.layout_text_banner, null, false);
    int id;
    // The id is assigned before the lookup, so breaking out leaves id naming the missing view.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The banner is checked only for presence and is not kept; a root of another type fails this
      // cast with a ClassCastException.
      return new LayoutTextBannerBinding((BLLinearLayout) rootView);
    }
    // Turns the numeric id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
