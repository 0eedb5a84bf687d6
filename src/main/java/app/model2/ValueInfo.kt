/*
 * Holds an amount, a target and a mutable list of daily stats, serialized as "am", "ta" and "da"
 * through ValueInfoSerializer. Equality, hashing and toString cover all three fields.
 */
package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ValueInfoSerializer::class)
class ValueInfo(
    @SerialName("am") val amount: Int,
    @SerialName("ta") val target: Int,
    @SerialName("da") val data: MutableList<DailyStats>
) {

    /**
     * Starts with a fresh empty list, which the serializer then leaves out unless the format
     * encodes defaults.
     */
    constructor(amount: Int, target: Int): this(amount, target, ArrayList())

    // Used by ValueInfoSerializer: "am" and "ta" are required, a missing "da" becomes an empty list
    @OptIn(InternalSerializationApi::class)
    constructor(data: List<Any>?, seen: Int, amount: Int, target: Int) : this(
        amount.also { if (3 != (seen and 3)) throwMissingFieldException(seen, 3, ValueInfoSerializer.descriptor) },
        target,
        if ((seen and 4) == 0) ArrayList() else data!!.toMutableList() as MutableList<DailyStats>
    )

    /**
     * Lazy serializers indexed by element number. Slots 0 and 1 are null because the integers need
     * none, and slot 2 builds the list serializer for "da" on first use. PUBLICATION mode lets
     * concurrent first calls each build one but keeps a single published value.
     */
    companion object {
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(DailyDataSerializer) }
        )
    }

    override fun hashCode(): Int {
        return ((this.amount * 31 + this.target) * 31 + this.data.hashCode())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ValueInfo) {
            return false
        }
        if (amount != other.amount) {
            return false
        }
        if (target != other.target) {
            return false
        }
        if (data != other.data) return false
        return true
    }

    override fun toString(): String {
        return "ValueInfo(amount=${amount}, target=${target}, data=${data})"
    }
}
