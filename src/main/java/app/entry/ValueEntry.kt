package app.entry

/**
 * One entry of a value list. A constant entry holds the same value throughout, so a list of only
 * that entry never needs evaluating again.
 */
interface ValueEntry {
    fun isConstant(): Boolean
}
