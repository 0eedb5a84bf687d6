// Stand-in for an obfuscated name the code uses in blankj's utilcode package (in no published build):
// the utilcode bridge the app calls, handing on to the served utilcodex classes.
//  a: the device's unique id; b: the application; d: this process's name; e: the keyboard's height over
//  a window; g: hide the soft keyboard; j: show it.
package com.blankj.utilcode.util;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

public final class f_2 {
    private f_2() {
    }

    public static String a() {
        return DeviceUtils.getUniqueDeviceId();
    }

    public static Application b() {
        return Utils.getApp();
    }

    public static String d() {
        return ProcessUtils.getCurrentProcessName();
    }

    /** The height the soft keyboard covers at the bottom of the window (0 when hidden). */
    public static int e(Window window) {
        View decor = window.getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        return Math.max(0, decor.getBottom() - visible.bottom);
    }

    public static void g(View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    public static void j(View view) {
        KeyboardUtils.showSoftInput(view);
    }
}
