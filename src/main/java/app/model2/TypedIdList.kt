/*
 * Holds a named, typed list of string ids, and equals, hashCode and toString all cover the three
 * fields.
 */
package app.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The secondary constructor checks the low three bits of seen before any !! runs, so a missing
 * element raises a missing-field error tied to the descriptor instead of a null-pointer error; for
 * example, seen = 5 fails because 5 and 7 is 5, not 7.
 */
@Serializable
class TypedIdList(
    val ids: List<String>,
    val name: String,
    val type: String,
) {
    // Used by IdNameTypeSerializer (name before ids): all three elements are required.
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, name: String?, ids: List<String>?, type: String?) : this(
        ids.also { if (7 != (seen and 7)) throwMissingFieldException(seen, 7, IdNameTypeSerializer.descriptor) }!!,
        name!!, type!!
    )

    companion object {
        // Element serializers by index, built on first use; only ids (0) needs one.
        @JvmField
        val typeSerializers: Array<Lazy<KSerializer<*>?>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }, lazyOf(null), lazyOf(null)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypedIdList) return false

        if (ids != other.ids) return false
        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Fields are combined in the same order as in equals, using the multiplier 31, so equal
     * instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = ids.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "DE(ids=$ids, name=$name, type=$type)"
    }
}
