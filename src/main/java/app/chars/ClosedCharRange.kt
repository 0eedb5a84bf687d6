package app.chars

/**
 * A closed range of characters.
 */
interface ClosedCharRange : ClosedRange<Char>
