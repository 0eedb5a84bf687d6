package app.dto

@kotlinx.serialization.Serializable
data class DiContainer(
    var collectMap: Map<String, String>
) {
    override fun toString(): String {
        return "DI(collectMap=$collectMap)"
    }
}
