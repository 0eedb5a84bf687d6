package serialization

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

/**
 * Serializers by class, built on first use and kept.
 */
interface SerializerCache {
    fun get(key: KClass<*>): KSerializer<*>?
}
