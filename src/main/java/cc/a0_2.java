// The app's size and price helpers as R8 merged them into cc.a0_2: p gives whole pixels of a dp value
// (span and margin sizes), l exact pixels (corner radius, stroke width), c the struck-through original
// price beside a plan price.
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
