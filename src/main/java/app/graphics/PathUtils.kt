package app.graphics

import android.graphics.Path
import android.graphics.PathMeasure

/**
 * Path helpers.
 */
object PathUtils {
    /**
     * Keeps the part of the path's first contour from [start] to [end] (fractions of its length),
     * shifted by [offset] (a fraction, wrapping round the end); a full range leaves the path as it is.
     */
    @JvmStatic
    fun applyTrim(path: Path, start: Float, end: Float, offset: Float) {
        val measure = PathMeasure(path, false)
        val length = measure.length
        val from = minOf(start, end)
        val span = (maxOf(start, end) - from).coerceIn(0f, 1f)
        if (length < 1f || span >= 0.99f) return
        var s = (from + offset) % 1f
        if (s < 0f) s += 1f
        val a = s * length
        val b = a + span * length
        val trimmed = Path()
        measure.getSegment(a, minOf(b, length), trimmed, true)
        // the part past the end wraps round to the start of the contour
        if (b > length) measure.getSegment(0f, b - length, trimmed, true)
        path.set(trimmed)
    }
}
