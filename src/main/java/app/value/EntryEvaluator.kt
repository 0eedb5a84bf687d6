package app.value

/**
 * Evaluates a list of value entries.
 */
interface EntryEvaluator
