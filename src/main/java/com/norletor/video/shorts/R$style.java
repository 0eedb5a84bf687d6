/*
 * Holds three style ids; uppercase names sort first, so Base_Theme_Drama13 has the lowest value,
 * 2131951711.
 */
package com.norletor.video.shorts;

public final class R$style {

    public static int Base_Theme_Drama13 = 2131951711;

    public static int Theme_Drama13 = 2131952203;

    public static int passcodeDot = 2131952822;

    private R$style() {
    }
}
