package app.primitives

/**
 * The "no value" result.
 */
typealias UnitValue = Unit
