/*
 * Wraps a required list of ChestData. The companion builds the list serializer lazily, once, on
 * first use, and ChestInfoListSerializer reads it from there for both encoding and decoding.
 */
package app.model2

import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ChestInfoListSerializer::class)
data class ChestInfoList (
    val chestInfoList : List<ChestData>,
) {
    override fun toString(): String = "DH(chestInfoList=$chestInfoList)"

    companion object {
        // Element serializers, created on first use
        val chestInfoSerializers: Array<Lazy<KSerializer<List<ChestData>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ChestsSerializer) }
        )
    }
}
