// Stand-in for the RWidgetHelper library (com.ruffian.library, not served): RLinearLayout is a plain LinearLayout.
// The project uses it only as a view type in layouts and bindings (loadImage/loadAvatar/
// loadDefaultImage are project extensions).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

public class RLinearLayout extends LinearLayout {
    /** The background helper (obfuscated members as the project uses them, see Helper). */
    public final Helper helper = new Helper(this);

    public RLinearLayout(Context context) {
        super(context);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Background of the layout: m is the normal background colour, i(b) keeps the ripple flag,
     * e() builds the background from them and d() puts it on the layout (the playlist rows set
     * m, then call i, e, d).
     */
    public static final class Helper {
        private final View view;
        public int m;
        private boolean ripple;
        private Drawable built;

        Helper(View view) {
            this.view = view;
        }

        public void i(boolean useRipple) {
            ripple = useRipple;
        }

        public void e() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(m);
            built = drawable;
        }

        public void d() {
            if (built == null) {
                e();
            }
            view.setBackground(built);
        }
    }
}
