/*
 * Walks character codes from first toward last in steps of step, yielding each one as a Char.
 * hasNext starts false when step points away from last, so an empty progression yields nothing.
 */
package app.chars

internal class CharProgressionIterator(

    first: Char,

    last: Char,

    step: Int

) : Iterator<Char> {

    private val finalElement = last.code

    private var hasNext: Boolean = if (step > 0) first.code <= finalElement else first.code >= finalElement

    private val step = step

    /**
     * When empty, next is set to finalElement, so the first next() call takes the end branch and
     * throws.
     */
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {

        val value = next

        // Landing exactly on finalElement ends iteration by clearing hasNext, and any later call
        // throws.
        if (value == finalElement) {

            if (!hasNext) throw kotlin.NoSuchElementException()

            hasNext = false

        }

        else {

            next += step

        }

        return value.toChar()

    }

}
