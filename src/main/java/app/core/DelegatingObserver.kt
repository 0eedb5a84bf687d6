package app.core

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to an [Observer]. Two such adapters are equal when they
 * wrap the same function.
 */
class DelegatingObserver<T>(
    val onChanged: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    // Callers still pass the merged class id first; it selects nothing.
    @Suppress("UNCHECKED_CAST")
    constructor(kind: Int, onChanged: (T) -> Any?) : this(onChanged as (T) -> Unit)


    override fun onChanged(value: T) {
        onChanged.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = onChanged

    /**
     * Matches any Observer that is also a FunctionAdapter wrapping an equal function, so two
     * adapters built from the same lambda compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                onChanged == other.getFunctionDelegate()

    /**
     * Hashes only the wrapped function, so hashCode agrees with equals.
     */
    override fun hashCode(): Int = onChanged.hashCode()
}
