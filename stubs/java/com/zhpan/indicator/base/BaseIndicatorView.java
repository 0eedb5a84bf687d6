// Stand-in for the ViewPagerIndicator library (com.zhpan.indicator, not served): a page indicator
// that draws one mark per page (setPageSize) and highlights the current page, fed through
// onPageSelected / onPageScrolled. a holds the drawing options.
package com.zhpan.indicator.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.option.IndicatorOptions;

public class BaseIndicatorView extends View {
    public final IndicatorOptions a = new IndicatorOptions();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int currentPosition;
    private float slideProgress;

    public BaseIndicatorView(Context context) {
        this(context, null);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        a.indicatorWidth = 8 * density;
        a.indicatorHeight = 8 * density;
    }

    public void setPageSize(int pageSize) {
        a.pageSize = Math.max(0, pageSize);
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        slideProgress = 0f;
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Every non-zero slideMode just slides the highlight in this stub, whereas the library
        // draws a distinct effect for each of its slide modes.
        if (a.slideMode != 0) {
            currentPosition = position;
            slideProgress = positionOffset;
            invalidate();
        }
    }

    /**
     * The space between marks is always one mark width here, whereas the library takes it from its
     * options (setSliderGap).
     */
    private float gap() {
        return a.indicatorWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = a.pageSize;
        int width = count == 0 ? 0 : Math.round(count * a.indicatorWidth + (count - 1) * gap());
        int height = Math.round(Math.max(a.indicatorWidth, a.indicatorHeight));
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = a.pageSize;
        if (count == 0) {
            return;
        }
        float step = a.indicatorWidth + gap();
        float total = count * a.indicatorWidth + (count - 1) * gap();
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setColor(a.normalColor);
        for (int i = 0; i < count; i++) {
            drawMark(canvas, left + i * step, centerY);
        }
        paint.setColor(a.selectedColor);
        int selected = Math.floorMod(currentPosition, count);
        float x = left + selected * step;
        if (slideProgress > 0f && selected < count - 1) {
            x += slideProgress * step;
        }
        drawMark(canvas, x, centerY);
    }

    private void drawMark(Canvas canvas, float left, float centerY) {
        float w = a.indicatorWidth;
        float h = a.indicatorStyle == 0 ? w : a.indicatorHeight;
        rect.set(left, centerY - h / 2f, left + w, centerY + h / 2f);
        if (a.indicatorStyle == 0) {
            canvas.drawOval(rect, paint);
        } else {
            float r = Math.min(w, h) / 2f;
            canvas.drawRoundRect(rect, r, r, paint);
        }
    }
}
