package app.pridara

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/**
 * Values found from a view's context: kind 1 (and any other) the LifecycleOwner it belongs to,
 * unwrapping ContextWrappers until an activity or other owner is met; null if there is none.
 */
class ContextSupplier<T>(private val context: Context, private val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        var c: Context? = context
        while (c != null && c !is LifecycleOwner) c = (c as? ContextWrapper)?.baseContext
        return c as T
    }
}
