/*
 * Adapts a plain function into an Observer whose equality and hash follow the wrapped function, so
 * wrappers around one function are interchangeable.
 */
package app.fileopen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 观察者包装类
 */
class ObserverWrapper(private val function: (Any?) -> Unit) : FunctionAdapter, Observer<Any?> {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // The other side must also expose a function delegate.
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) = function(value)
}
