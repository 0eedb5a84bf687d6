// Stand-in for an obfuscated span helper (b3.i_2, in no served library): h sets a span, or each
// span of an array, on [start, end) of the text and gives the spanned text back.
package b3;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public final class i_2 {
    private i_2() {
    }

    public static CharSequence h(CharSequence text, Object what, int start, int end) {
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableStringBuilder(text);
        if (what instanceof Object[]) {
            for (Object span : (Object[]) what) {
                if (span != null) spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (what != null) {
            spannable.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
