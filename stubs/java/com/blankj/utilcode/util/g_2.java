// Stand-in for an obfuscated name the code uses in blankj's utilcode package (in no published build):
// the global-layout listener that watches a window for the soft keyboard. After each layout it
// measures the keyboard's height (f_2.e) and, when that height changed from the one kept in
// lastHeight[0], keeps the new height and tells the listener. kind is the caller's variant (0).
package com.blankj.utilcode.util;

import android.view.ViewTreeObserver;
import android.view.Window;

public final class g_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Window window;
    private final int[] lastHeight;
    private final KeyboardUtils.OnSoftInputChangedListener listener;
    public final int kind;

    public g_2(Window window, int[] lastHeight, KeyboardUtils.OnSoftInputChangedListener listener, int kind) {
        this.window = window;
        this.lastHeight = lastHeight;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        int height = f_2.e(window);
        if (lastHeight[0] != height) {
            lastHeight[0] = height;
            listener.onSoftInputChanged(height);
        }
    }
}
