package app.progress

/**
 * How far a request or response body has been transferred.
 *
 * @param currentByteCount bytes transferred so far
 * @param totalByteCount full length, or -1 when unknown
 */
class TransferProgress(
    val currentByteCount: Long,
    val totalByteCount: Long,
) {
    /**
     * Whole percent from 0 to 100: 0 while the length is unknown, 100 for an empty body.
     */
    fun percent(): Int {
        if (totalByteCount <= 0L) return if (totalByteCount == 0L) 100 else 0
        return (currentByteCount * 100 / totalByteCount).toInt().coerceIn(0, 100)
    }
}
