/*
 * Holds four mipmap ids; ic_launcher_background here (2131689473) differs from the R$drawable
 * field of that name.
 */
package com.norletor.video.shorts;

public final class R$mipmap {
    public static int ic_launcher = 2131689472;
    public static int ic_launcher_background = 2131689473;
    public static int ic_launcher_foreground = 2131689474;
    public static int ic_launcher_round = 2131689475;

    private R$mipmap() {
    }
}
