/*
 * Exposes four array resource ids as static int fields; the class has no logic and no instances.
 */
package com.norletor.video.shorts;

public final class R$array {

    public static int bg_black_white_gradient = 2130903041;

    public static int pb_gradient = 2130903046;

    public static int pb_gradient_second = 2130903047;

    public static int sku_hot_gradient = 2130903048;

    private R$array() {
    }
}
