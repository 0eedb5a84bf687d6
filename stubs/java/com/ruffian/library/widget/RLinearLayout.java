// Stand-in for the RWidgetHelper library (com.ruffian.library, not served): RLinearLayout is a plain LinearLayout.
// The project uses it only as a view type in layouts and bindings (loadImage/loadAvatar/
// loadDefaultImage are project extensions).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class RLinearLayout extends LinearLayout {
    public RLinearLayout(Context context) {
        super(context);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
