package app.primitives

/**
 * An unsigned 32-bit number held in an Int's bits.
 */
class UIntValue(val data: Int) {
    override fun toString(): String = (data.toLong() and 0xFFFF_FFFFL).toString()
    override fun equals(other: Any?) = other is UIntValue && other.data == data
    override fun hashCode() = data
}
