/*
 * Implements ViewBinding without fields or inflate; getRoot always returns null.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutNativeTemplate4Binding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }
}
