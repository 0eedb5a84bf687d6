// Stand-in for the Tencent video player SDK (not served): the view a TXVodPlayer renders into, a frame
// holding a TextureView whose surface it hands to the player.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public interface SurfaceCallback {
        void onSurface(Surface surface);
    }

    private final TextureView textureView;
    private Surface surface;
    private SurfaceCallback callback;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                surface = new Surface(st);
                if (callback != null) callback.onSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                if (callback != null) callback.onSurface(null);
                if (surface != null) surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The player to hand the surface to; it gets the current one at once if there is one. */
    public void setSurfaceCallback(SurfaceCallback cb) {
        this.callback = cb;
        if (cb != null && surface != null) cb.onSurface(surface);
    }

    public void onDestroy() {
        if (callback != null) callback.onSurface(null);
        callback = null;
        removeAllViews();
    }
}
