package app.model2

import kotlinx.serialization.Serializable

@Serializable
class TypedIdList(
    val ids: List<ValueInfo>,
    val name: String,
    val type: String,
) {
    /**
     * Equality covers all three fields, and ids compare element by element, so order matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypedIdList) return false

        if (ids != other.ids) return false
        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Combines the same three fields with the 31 multiplier, keeping hashCode consistent with
     * equals.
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
