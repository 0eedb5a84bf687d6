// Stand-in for the RWidgetHelper library (com.ruffian.library, not served): RConstraintLayout is a plain ConstraintLayout.
// The project uses it only as a view type in layouts and bindings (loadImage/loadAvatar/
// loadDefaultImage are project extensions).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class RConstraintLayout extends ConstraintLayout {
    public RConstraintLayout(Context context) {
        super(context);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
