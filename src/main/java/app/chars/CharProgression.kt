package app.chars

/**
 * The characters from [first] to [last] (inclusive) in code order; empty when first > last.
 */
open class CharProgression(start: Char, endInclusive: Char) : Iterable<Char> {
    val first: Char = start
    val last: Char = endInclusive

    override fun iterator(): Iterator<Char> = object : CharIterator() {
        private var next = first.code
        private val end = last.code

        override fun hasNext(): Boolean = next <= end

        override fun nextChar(): Char {
            if (next > end) throw NoSuchElementException()
            return (next++).toChar()
        }
    }
}
