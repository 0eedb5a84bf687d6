/*
 * Closed character range over CharProgression that adds start/endInclusive views and value-based
 * equality, hashing and "a..z" text.
 */
package app.chars

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive), ClosedCharRange {

    override val start: Char get() = first

    override val endInclusive: Char get() = last



    /**
     * All empty ranges (first > last) are equal to each other and hash to -1, so 'b'..'a' equals
     * 'z'..'y'.
     */
    override fun equals(other: Any?): Boolean =

        other is CharRange && (first > last && other.first > other.last ||

                first == other.first && last == other.last)



    override fun hashCode(): Int =

        if (first > last) -1 else (31 * first.code + last.code)



    override fun toString(): String = "$first..$last"



    companion object {

        init {

            // an empty range of values of type Char

            CharRange(1.toChar(), 0.toChar())

        }

    }

}
