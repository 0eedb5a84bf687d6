package app.function

/**
 * A function of two arguments, usable wherever a `(P1, P2) -> R` is expected (suspend lambdas
 * implement it with a continuation as the second argument).
 */
fun interface TwoArgFunction<in P1, in P2, out R> : (P1, P2) -> R
