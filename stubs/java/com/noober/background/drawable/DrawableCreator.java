// Stand-in for the BackgroundLibrary (com.noober.background, not served): DrawableCreator.Builder
// collects corner radii, a stroke and a gradient and builds a GradientDrawable from them.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds a rectangle GradientDrawable from the values set on the chained Builder. Four corner
 * radii take the place of one shared radius. A linear gradient is added only once colours are set:
 * a negative angle counts as 0, and other angles round down to a multiple of 45, so 100 gives
 * bottom to top. A stroke is added only when its width is positive, rounded to whole pixels.
 */
public class DrawableCreator {

    public static class Builder {
        private float cornersRadius;
        /** topLeft, topRight, bottomRight, bottomLeft; null when one radius is used for all corners. */
        private float[] corners;
        private int strokeColor;
        private float strokeWidth;
        private int gradientAngle = -1;
        private int[] gradientColors;

        public Builder setCornersRadius(float radius) {
            this.cornersRadius = radius;
            this.corners = null;
            return this;
        }

        /** Corners in clockwise order from the top left: topLeft, topRight, bottomRight, bottomLeft. */
        public Builder setCornersRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            this.corners = new float[] {topLeft, topRight, bottomRight, bottomLeft};
            return this;
        }

        public Builder setStrokeColor(int color) {
            this.strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            this.strokeWidth = width;
            return this;
        }

        /** Angle in degrees as in a gradient drawable: 0 runs left to right, 90 bottom to top. */
        public Builder setGradientAngle(int angle) {
            this.gradientAngle = angle;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            this.gradientColors = new int[] {startColor, endColor};
            return this;
        }

        public Builder setGradientColor(int startColor, int centerColor, int endColor) {
            this.gradientColors = new int[] {startColor, centerColor, endColor};
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (corners != null) {
                drawable.setCornerRadii(new float[] {
                        corners[0], corners[0], corners[1], corners[1],
                        corners[2], corners[2], corners[3], corners[3]});
            } else if (cornersRadius > 0f) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (gradientColors != null) {
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                drawable.setOrientation(orientation(gradientAngle < 0 ? 0 : gradientAngle));
                drawable.setColors(gradientColors);
            }
            if (strokeWidth > 0f) {
                drawable.setStroke(Math.round(strokeWidth), strokeColor);
            }
            return drawable;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            switch (((angle % 360) + 360) % 360 / 45) {
                case 1: return GradientDrawable.Orientation.BL_TR;
                case 2: return GradientDrawable.Orientation.BOTTOM_TOP;
                case 3: return GradientDrawable.Orientation.BR_TL;
                case 4: return GradientDrawable.Orientation.RIGHT_LEFT;
                case 5: return GradientDrawable.Orientation.TR_BL;
                case 6: return GradientDrawable.Orientation.TOP_BOTTOM;
                case 7: return GradientDrawable.Orientation.TL_BR;
                default: return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
