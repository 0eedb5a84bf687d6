/*
 * Gives ten dimension ids as static int fields.
 */
package com.norletor.video.shorts;

public final class R$dimen {

    public static int dp10 = 2131165740;
    public static int dp15 = 2131165741;
    /**
     * dp2 gets 2131165742, between dp15 and dp20, because names compare character by character, so
     * the '2' after "dp" is weighed before the name's length.
     */
    public static int dp2 = 2131165742;
    public static int dp20 = 2131165743;
    public static int dp25 = 2131165744;
    public static int dp3 = 2131165745;
    public static int dp30 = 2131165746;
    public static int dp5 = 2131165747;
    public static int sp16 = 2131166433;
    public static int sp17 = 2131166434;

    private R$dimen() {
    }
}
