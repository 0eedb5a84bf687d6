package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse(
    val code: Int,
    val msg: String,
    val data: Double? = null
) {
    /**
     * Prints FD instead of the class name. data is null when absent.
     */
    override fun toString(): String = "FD(code=$code, msg=$msg, data=$data)"
}
