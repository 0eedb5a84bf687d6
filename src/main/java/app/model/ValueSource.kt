package app.model

import app.entry.ValueEntry
import app.value.EntryEvaluator
import app.value.FixedEvaluator
import app.value.VariableEvaluator

/**
 * A list of value entries and the evaluator made from it: a list led by a constant entry gets a
 * fixed evaluator, any other a variable one.
 */
interface ValueSource {
    fun getEntries(): List<*>?

    /** True when the list is one constant entry. */
    fun isSingle(): Boolean

    @Suppress("UNCHECKED_CAST")
    fun build(): EntryEvaluator {
        val items = (getEntries() ?: emptyList<Any>()) as List<Any>
        return if (items.isNotEmpty() && (items[0] as ValueEntry).isConstant()) FixedEvaluator(items, 1) else VariableEvaluator(items)
    }
}
