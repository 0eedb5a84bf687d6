package builtins

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object BuiltinSerializers {
    /** The same adapter, accepting null as well (a nullable type's adapter). */
    @Suppress("UNCHECKED_CAST")
    fun j(adapter: KSerializer<*>): KSerializer<*> = (adapter as KSerializer<Any>).nullable
}
