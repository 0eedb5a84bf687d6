// The app's R8-merged window-insets listener (in Material's carousel package, no class of that library)
// that an edge-to-edge screen sets on its root layout (kind 17): it pads the root by the system bars so
// its content stays clear of them; the insets are passed on unconsumed.
package com.google.android.material.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class b_2 implements OnApplyWindowInsetsListener {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
