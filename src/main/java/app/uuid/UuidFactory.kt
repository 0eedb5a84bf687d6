package app.uuid

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Makes the UUID of a 128-bit value given as its two halves, most significant first.
 */
internal object UuidFactory {
    @OptIn(ExperimentalUuidApi::class)
    fun create(mostSignificantBits: Long, leastSignificantBits: Long): Any =
        Uuid.fromLongs(mostSignificantBits, leastSignificantBits)
}
