package span

import app.serialization.AppUtils

/** Replaces every literal occurrence of pattern with what transform gives (text or a span). */
fun String.replaceMatches(pattern: String, transform: (result: MatchResult) -> Any?): CharSequence =
    AppUtils.replaceMatches(this, pattern, transform)
