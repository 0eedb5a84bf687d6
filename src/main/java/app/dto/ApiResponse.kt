package app.dto

import kotlinx.serialization.Serializable

/**
 * Newbie gift status from /app/tok/gift/req: the server's id of the user, and the gift entries;
 * status 1 means the gift was received.
 */
@Serializable
data class ApiResponse(
    val code: Int = 0,
    val msg: String = "",
    val userId: Long = 0,
    val data: List<GiftState>? = null
) {
    @Serializable
    data class GiftState(val status: Int = 0)
}
