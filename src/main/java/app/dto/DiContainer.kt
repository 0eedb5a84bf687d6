/*
 * Serializable map from Int keys to DS.Data.Video values, printed as DI(...).
 */
package app.dto

@kotlinx.serialization.Serializable
data class DiContainer(
    var collectMap: Map<Int, DS.Data.Video>
) {
    override fun toString(): String {
        return "DI(collectMap=$collectMap)"
    }
}
