// Stand-in for an obfuscated size helper (cc.a0_2, in no served library) that the code calls with
// dp values: p gives whole pixels (span and margin sizes), l exact pixels (corner radius, stroke width);
// c is the plan-price helper that R8 merged in.
package cc;

import android.content.res.Resources;
import android.util.TypedValue;

public final class a0_2 {
    private a0_2() {
    }

    public static float l(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int p(int dp) {
        return Math.round(l(dp));
    }

    /** The struck-through original price shown beside a plan price (the app's strikethroughDoubledPrice). */
    public static CharSequence c(String price) {
        return app.reflect.MiscUtilsExtKt.strikethroughDoubledPriceOf(price);
    }
}
