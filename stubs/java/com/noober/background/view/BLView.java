// Stand-in for the BackgroundLibrary (com.noober.background, not served): BLView is a plain View.
// The project uses it as a view type in layouts and bindings and sets its background itself
// (DrawableCreator; applyButtonStyle/updateStatusButton/setGradientBackground are project extensions).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

public class BLView extends View {
    public BLView(Context context) {
        super(context);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
