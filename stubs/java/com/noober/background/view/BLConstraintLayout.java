// Stand-in for the BackgroundLibrary (com.noober.background, not served): BLConstraintLayout is a plain ConstraintLayout.
// The project uses it as a view type in layouts and bindings and sets its background itself
// (DrawableCreator; applyButtonStyle/updateStatusButton/setGradientBackground are project extensions).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BLConstraintLayout extends ConstraintLayout {
    public BLConstraintLayout(Context context) {
        super(context);
    }

    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
