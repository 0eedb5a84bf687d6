// Stand-in for the spannable library (not served): span replacement helpers for CharSequence.
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Replaces the first match of [oldValue] with what [replacement] gives for it: a span (set on the
 * matched text), a CharSequence (put in its place) or anything else (its text); null keeps the match.
 */
fun CharSequence.replaceSpanFirst(
    oldValue: String,
    ignoreCase: Boolean = false,
    replacement: (MatchResult) -> Any?
): CharSequence {
    val match = Regex(Regex.escape(oldValue), if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet())
        .find(this) ?: return this
    val value = replacement(match) ?: return this
    val builder = SpannableStringBuilder(this)
    val start = match.range.first
    val endExclusive = match.range.last + 1
    when (value) {
        is CharSequence -> builder.replace(start, endExclusive, value)
        is Array<*> -> value.forEach { span -> if (span != null) builder.setSpan(span, start, endExclusive, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        is android.text.style.CharacterStyle, is android.text.style.ParagraphStyle ->
            builder.setSpan(value, start, endExclusive, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        else -> builder.replace(start, endExclusive, value.toString())
    }
    return builder
}

/**
 * Replaces every match of [oldValue] as [replaceSpanFirst] does the first; null keeps that match.
 */
fun CharSequence.replaceSpan(
    oldValue: String,
    replacement: (MatchResult) -> Any?
): CharSequence {
    val matches = Regex(Regex.escape(oldValue)).findAll(this).toList()
    if (matches.isEmpty()) return this
    val builder = SpannableStringBuilder(this)
    // From the last match back, so a replaced text of another length leaves the earlier ranges right.
    for (match in matches.asReversed()) {
        val value = replacement(match) ?: continue
        val start = match.range.first
        val endExclusive = match.range.last + 1
        when (value) {
            is CharSequence -> builder.replace(start, endExclusive, value)
            is Array<*> -> value.forEach { span -> if (span != null) builder.setSpan(span, start, endExclusive, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            is android.text.style.CharacterStyle, is android.text.style.ParagraphStyle ->
                builder.setSpan(value, start, endExclusive, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            else -> builder.replace(start, endExclusive, value.toString())
        }
    }
    return builder
}
