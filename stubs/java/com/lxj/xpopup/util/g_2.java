// Stand-in for the XPopup library (not served): util.g_2 is the image loader handed to the image
// viewer (ImageViewerPopupView.y); it loads a source (url, file, resource id, ...) with Glide.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class g_2 {
    public void loadImage(int position, Object source, ImageView target) {
        if (source == null) {
            target.setImageDrawable(null);
            return;
        }
        Glide.with(target).load(source).into(target);
    }
}
