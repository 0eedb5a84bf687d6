/*
 * Wraps a KTypeInfo as a key whose equality and hash follow that value only.
 */
package app.serialization

import app.reflect.KTypeInfo

class RequestKey(val value: KTypeInfo) {


	override fun toString(): String {
		return "RequestKType(value=$value)"
	}

	override fun equals(other: Any?) = other is RequestKey && value == other.value
	override fun hashCode() = value.hashCode()
}
