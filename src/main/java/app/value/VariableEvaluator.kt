package app.value

/**
 * Evaluator for a list whose entries vary: every entry applies in turn.
 */
class VariableEvaluator(val items: List<Any>) : EntryEvaluator
