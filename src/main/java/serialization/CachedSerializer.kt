package serialization

import kotlinx.serialization.KSerializer

/**
 * A cached lookup result; serializer is null when the class has none.
 */
class CachedSerializer(val serializer: KSerializer<*>?)
