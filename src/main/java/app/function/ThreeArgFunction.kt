package app.function

/**
 * A function of three arguments, usable wherever a `(P1, P2, P3) -> R` is expected.
 */
fun interface ThreeArgFunction<in P1, in P2, in P3, out R> : (P1, P2, P3) -> R
