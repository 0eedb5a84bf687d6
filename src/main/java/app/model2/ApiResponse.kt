/*
 * Carries a numeric code, a message and an optional Double value from a response. The secondary
 * constructor takes a presence mask. A mask of 5, for example, has bit 1 set but not bit 2, so it
 * throws a missing-field error.
 */
package app.model2

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class ApiResponse(
    val code: Int,
    val msg: String,
    val data: Double? = null
) {
    // Used by ApiResponseSerializer: code and msg are required; a missing data stays null.
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, code: Int, msg: String?, data: Double?) : this(
        code.also { if (3 != (seen and 3)) throwMissingFieldException(seen, 3, ApiResponseSerializer.descriptor) },
        msg!!, if ((seen and 4) == 0) null else data
    )

    override fun toString(): String = "FD(code=$code, msg=$msg, data=$data)"
}
