// Stand-in for the BackgroundLibrary (com.noober.background, not served): BLLinearLayout is a plain LinearLayout.
// The project uses it as a view type in layouts and bindings and sets its background itself
// (DrawableCreator; applyButtonStyle/updateStatusButton/setGradientBackground are project extensions).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
