package app.function

/**
 * A function of no arguments. It is a Kotlin function type as well, so an implementation can be
 * passed wherever a `() -> R` is expected (lazy, viewModels), and Java classes implement it by
 * overriding invoke().
 */
fun interface ZeroArgSupplier<out R> : () -> R
