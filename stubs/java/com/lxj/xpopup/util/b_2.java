// Stand-in for the XPopup library (not served): util.b_2 holds the small view helpers the project
// calls: e a bottom-line drawable for a text field, j the window width, p whether the layout
// runs right to left, r show/hide a view.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;

public final class b_2 {
    private b_2() {
    }

    /** A drawable of the given width that draws a 2dp line in color along its bottom edge. */
    public static Drawable e(Context context, int width, int color) {
        float lineHeight = 2 * context.getResources().getDisplayMetrics().density;
        return new LineDrawable(width, lineHeight, color);
    }

    /** The width of the window (screen) in pixels. */
    public static int j(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** Whether the context lays out right to left. */
    public static boolean p(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** VISIBLE when visible, GONE otherwise; a null view is left alone. */
    public static void r(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private static final class LineDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int width;
        private final float lineHeight;

        LineDrawable(int width, float lineHeight, int color) {
            this.width = width;
            this.lineHeight = lineHeight;
            paint.setColor(color);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            float right = Math.min(bounds.right, bounds.left + width);
            canvas.drawRect(bounds.left, bounds.bottom - lineHeight, right, bounds.bottom, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
