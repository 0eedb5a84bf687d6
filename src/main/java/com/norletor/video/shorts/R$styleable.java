/*
 * Groups attribute ids into per-view arrays, plus index constants that select an entry from each
 * array; every array repeats R$attr values in ascending order.
 */
package com.norletor.video.shorts;

public final class R$styleable {

    public static int PlayerTabView_contentText = 0;

    public static int PlayerTabView_iconRes = 1;

    /**
     * Worked example: StrokeTextView[StrokeTextView_strokeWidth] is StrokeTextView[1], which is
     * 2130970181, the same value as R$attr.strokeWidth; index 0 gives strokeColor.
     */
    public static int[] StrokeTextView = { 2130970180, 2130970181 };

    public static int StrokeTextView_strokeColor = 0;

    public static int StrokeTextView_strokeWidth = 1;

    public static int TemplateView_has_media = 0;

    public static int TemplateView_layout_type = 1;

    public static int TemplateView_template_type = 2;

    private R$styleable() {
    }

    public static int[] PlayerTabView = { 2130969226, 2130969497 };

    /**
     * TemplateView_template_type (2) selects 2130970236 here, the value of R$attr.template_type.
     */
    public static int[] TemplateView = { 2130969472, 2130969687, 2130970236 };
}
