/*
 * Lists seven attribute ids whose values R$styleable repeats inside its arrays, so both classes
 * must hold the same numbers.
 */
package com.norletor.video.shorts;

public final class R$attr {

    public static int contentText = 2130969226;

    public static int has_media = 2130969472;

    public static int iconRes = 2130969497;

    public static int layout_type = 2130969687;

    public static int strokeColor = 2130970180;

    public static int strokeWidth = 2130970181;

    public static int template_type = 2130970236;

    private R$attr() {
    }
}
