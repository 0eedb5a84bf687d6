package app.graphics

/**
 * One trim of a path: start and end in percent of its length, offset in degrees, each read at its
 * current value; a disabled trim leaves the path as it is.
 */
class TrimStep(val start: Value, val end: Value, val offset: Value, val disabled: Boolean = false) {
    fun interface Value {
        fun currentValue(): Number
    }
}
