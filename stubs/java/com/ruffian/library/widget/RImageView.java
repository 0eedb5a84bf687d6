// Stand-in for the RWidgetHelper library (com.ruffian.library, not served): RImageView is a plain AppCompatImageView.
// The project uses it only as a view type in layouts and bindings (loadImage/loadAvatar/
// loadDefaultImage are project extensions).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RImageView extends AppCompatImageView {
    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
