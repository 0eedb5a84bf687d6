// Stand-in for the RWidgetHelper library (com.ruffian.library, not served): RTextView is a plain AppCompatTextView.
// The project uses it only as a view type in layouts and bindings (loadImage/loadAvatar/
// loadDefaultImage are project extensions).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RTextView extends AppCompatTextView {
    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
