/*
 * Holds the splash screen's label, logo image and progress bar and inflates activity_splash
 * through the data-binding library. No listener or variable is declared, so callers get only these
 * view references.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final RImageView logoImage;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  /**
   * The 0 passed up means no observable fields are tracked. The label, logoImage, progressBar
   * order must match the caller's arguments.
   */
  public ActivitySplashBinding(DataBindingComponent _bindingComponent, View _root,
      TextView label, RImageView logoImage, RoundCornerProgressBar progressBar) {
    super((Object) _bindingComponent, _root, 0);
    this.label = label;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so the caller attaches getRoot().
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, DataBindingUtil.getDefaultComponent());
  }
}
