/*
 * Maps color names to int ids for color lookups; the ids rise with the names' character order,
 * from bg_main at 2131099723 up to white_80 at 2131100848.
 */
package com.norletor.video.shorts;

public final class R$color {

    public static int bg_main = 2131099723;

    /**
     * bg_main_60 comes right after bg_main because a name that is a prefix of another sorts first,
     * giving 2131099724 against 2131099723.
     */
    public static int bg_main_60 = 2131099724;

    public static int black = 2131099726;

    public static int gray = 2131099920;

    public static int sku_item_n = 2131100795;
    public static int sku_item_s = 2131100796;
    public static int tab_gray = 2131100804;
    public static int tab_title_normal = 2131100805;
    public static int theme = 2131100822;
    public static int theme_sec = 2131100823;
    public static int toast_error = 2131100824;
    public static int toast_info = 2131100825;
    public static int toast_normal = 2131100826;
    public static int toast_success = 2131100827;
    public static int toast_warn = 2131100828;
    public static int transparent = 2131100831;
    public static int white = 2131100847;
    public static int white_80 = 2131100848;

    private R$color() {
    }
}
