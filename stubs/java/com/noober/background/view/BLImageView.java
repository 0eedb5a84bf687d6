// Stand-in for the BackgroundLibrary (com.noober.background, not served): BLImageView is a plain AppCompatImageView.
// The project uses it as a view type in layouts and bindings and sets its background itself
// (DrawableCreator; applyButtonStyle/updateStatusButton/setGradientBackground are project extensions).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BLImageView extends AppCompatImageView {
    public BLImageView(Context context) {
        super(context);
    }

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
