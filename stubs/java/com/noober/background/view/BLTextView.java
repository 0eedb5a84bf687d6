// Stand-in for the BackgroundLibrary (com.noober.background, not served): BLTextView is a plain AppCompatTextView.
// The project uses it as a view type in layouts and bindings and sets its background itself
// (DrawableCreator; applyButtonStyle/updateStatusButton/setGradientBackground are project extensions).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BLTextView extends AppCompatTextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
