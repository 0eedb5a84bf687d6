package app.primitives

/**
 * The outcome handed to a continuation: a value, or a failure object standing for a thrown
 * exception.
 */
class ResultValue(val value: Any?)
