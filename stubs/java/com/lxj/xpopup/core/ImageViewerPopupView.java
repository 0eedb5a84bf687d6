// Stand-in for the XPopup library (not served): a full-window image viewer. The callers fill its
// fields directly: x the image sources (urls, resource ids, ...), z the position shown, y the
// image loader (util.g_2), K the background colour, B the source image view and A its rectangle
// on screen (kept; there is no zoom-in transition here), E/F/G/H kept as given. A tap closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lxj.xpopup.util.g_2;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    public List<Object> x = new ArrayList<>();
    public g_2 y;
    public int z;
    public Rect A;
    public ImageView B;
    public int E;
    public int F;
    public int G;
    public boolean H;
    public int K = 0xFF000000;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected boolean drawsShadow() {
        return false;
    }

    @Override
    protected View onCreateImplView() {
        FrameLayout root = new FrameLayout(getContext());
        root.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOnClickListener(v -> dismiss());
        image.setOnClickListener(v -> dismiss());
        return root;
    }

    @Override
    public BasePopupView show() {
        BasePopupView shown = super.show();
        View root = getPopupImplView();
        if (root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0) {
            root.setBackgroundColor(K);
            ImageView image = (ImageView) ((ViewGroup) root).getChildAt(0);
            Object source = x != null && z >= 0 && z < x.size() ? x.get(z) : null;
            (y != null ? y : new g_2()).loadImage(z, source, image);
        }
        return shown;
    }
}
