/*
 * Wraps a value as a key that compares and hashes by that value alone.
 */
package app.serialization

class RequestGroup(val value: Any) {

	override fun equals(other: Any?) = other is RequestGroup && value == other.value
	override fun hashCode() = value.hashCode()
	override fun toString(): String {
		return "RequestGroup(value=$value)"
	}
}
