package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Implements the ViewBinding interface with a single getRoot method, which returns null.
 */
public final class LayoutNativeTemplateLrBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
