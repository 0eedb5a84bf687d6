package app.value

/**
 * Evaluator for a list led by a constant entry: only the first count entries ever apply.
 */
class FixedEvaluator(val items: List<Any>, val count: Int) : EntryEvaluator
