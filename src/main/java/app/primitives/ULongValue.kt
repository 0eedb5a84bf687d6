package app.primitives

/**
 * An unsigned 64-bit number held in a Long's bits.
 */
class ULongValue(val data: Long) {
    override fun toString(): String = java.lang.Long.toUnsignedString(data)
    override fun equals(other: Any?) = other is ULongValue && other.data == data
    override fun hashCode() = data.hashCode()
}
