package supply

/**
 * Gives a value each time it is asked.
 */
interface ValueSource {
    fun get(): Any
}
