/*
 * Wraps a Kotlin function as a LiveData Observer, so each emitted value goes straight to it.
 * Equality and hashing follow the wrapped function, so two wrappers of one function compare equal.
 */
package app.core

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver(private val callback: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    // Callers still pass the merged class id first; it selects nothing.
    @Suppress("UNCHECKED_CAST")
    constructor(kind: Int, callback: (Any?) -> Any?) : this(callback as (Any?) -> Unit)

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any object that is not both an Observer and a FunctionAdapter compares unequal without
        // further checks.
        val other_com = if (other is Observer<*> && other is FunctionAdapter) other.getFunctionDelegate() else return false
        return callback == other_com
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = callback
}
