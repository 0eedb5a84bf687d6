package app.dto

@kc.g_2
data class DiContainer(
    var collectMap: Map<String, String>
) {
    override fun toString(): String {
        return "DI(collectMap=$collectMap)"
    }
}
