package adapter

import app.reflect.Source
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlin.reflect.KClass

/**
 * The adapter of a class that has none of its own (an interface or abstract class): it writes and
 * reads the value by its actual subclass, as registered in the format's serializers module.
 */
@Suppress("UNCHECKED_CAST")
class DefaultAdapter(source: Source) : KSerializer<Any> by PolymorphicSerializer(source as KClass<Any>)
