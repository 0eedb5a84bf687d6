package com.norletor.video.shorts.dialog

import android.util.Patterns
import java.util.regex.Pattern

/** Input checks of the withdraw contact dialog. */
object RegexPatternUtils {
    val patternEmail: Pattern = Patterns.EMAIL_ADDRESS
}
