package json

/**
 * The escape of each character below 0x80 inside a JSON string, or null when it is written as is:
 * the control characters, the quote and the backslash.
 */
object JsonEscapes {
    @JvmField
    val REPLACEMENT_CHARS: Array<String?> = arrayOfNulls<String>(128).also {
        for (c in 0 until 0x20) {
            it[c] = String.format("\\u%04x", c)
        }
        it['"'.code] = "\\\""
        it['\\'.code] = "\\\\"
        it['\t'.code] = "\\t"
        it['\b'.code] = "\\b"
        it['\n'.code] = "\\n"
        it['\r'.code] = "\\r"
        it['\u000c'.code] = "\\f"
    }
}
