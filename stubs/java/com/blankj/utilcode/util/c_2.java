// Stand-in for an obfuscated name the code uses in blankj's utilcode package (in no published build):
// a: whether this is the app's main process (the served ProcessUtils).
package com.blankj.utilcode.util;

public final class c_2 {
    private c_2() {
    }

    public static boolean a() {
        return ProcessUtils.isMainProcess();
    }
}
