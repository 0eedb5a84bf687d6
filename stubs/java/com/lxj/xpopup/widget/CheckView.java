// Stand-in for the XPopup library (not served): CheckView draws a check mark in its colour
// (setColor), used as the "checked" mark of a list row.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a round-capped check through three points at fixed fractions of the padded area, with a
 * stroke of an eighth of the smaller side and at least 2px (48x48 gives 6px), black until
 * setColor.
 */
public class CheckView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(0xFF000000);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        paint.setStrokeWidth(Math.max(2f, Math.min(w, h) / 8f));
        float l = getPaddingLeft();
        float t = getPaddingTop();
        path.reset();
        path.moveTo(l + w * 0.15f, t + h * 0.5f);
        path.lineTo(l + w * 0.42f, t + h * 0.75f);
        path.lineTo(l + w * 0.85f, t + h * 0.28f);
        canvas.drawPath(path, paint);
    }
}
