/*
 * Static JVM helpers: ASCII-only case folding and comparison, a main-thread check, UTF-8 URL
 * decoding, and a mapping from java.lang.reflect.Type to a kotlinx serializer.
 * createSerializerForType walks the Type recursively. It builds serializers for array components
 * and type arguments first, then picks a set, list, map, entry, pair or triple serializer by raw
 * class, and otherwise hands over to findSerializerForClass. The requireContextual flag decides
 * whether a missing inner serializer makes the whole lookup return null or goes through
 * module.serializer instead. The abstract start and stop are left to subclasses; nothing here
 * calls them.
 */
package app.serialization

import android.os.Looper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.internal.builtinSerializerOrNull
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.KClass

/**
 * Collection of JVM-DEPENDENT type utility functions.
 */
public abstract class TypeUtils internal constructor() {

    public abstract fun start()

    public abstract fun stop()

    public companion object {
        @JvmStatic
        public fun equalsIgnoreCaseAscii(sub: String, other: String): Boolean {
            val length: Int = sub.length
            // The identity check comes first, so a string compared with itself skips the loop.
            if (sub === other) return true
            if (length != other.length) return false
            var i: Int = 0
            while (i < length) {
                val a: Char = sub.get(i)
                val b: Char = other.get(i)
                if (a != b) {
                    // OR 32 sets the lowercase bit and subtracting 'a' maps letters to 0..25. For
                    // 'Q' (0x51): 0x71 minus 0x61 is 16, the same as for 'q'. For '[' (0x5B): 0x7B
                    // minus 0x61 is 26, which fails the test. For '@' (0x40): 0x60 minus 0x61 is
                    // -1, which toChar wraps to 65535, also failing.
                    val al: Char = ((a.code or 32) - 'a'.code).toChar()
                    if (al.code < 26 && al == ((b.code or 32) - 'a'.code).toChar()) {
                        i++
                        continue
                    }
                    return false
                } else i++
            }
            return true
        }

        @JvmStatic
        public fun toLowerAscii(string: String): String {
            for (index: Int in string.indices) {
                if (string[index] in 'A'..'Z') {
                    val chars: CharArray = string.toCharArray()
                    for (i: Int in index until chars.size) {
                        if (chars[i] in 'A'..'Z') {
                            chars[i] = (chars[i].code xor 32).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return string
        }

        @JvmStatic
        public fun toUpperAscii(string: String): String {
            for (index: Int in string.indices) {
                if (string[index] in 'a'..'z') {
                    val chars: CharArray = string.toCharArray()
                    for (i: Int in index until chars.size) {
                        if (chars[i] in 'a'..'z') {
                            chars[i] = (chars[i].code xor 32).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return string
        }

        @JvmStatic
        public fun isMainThread(): Boolean = java.lang.Thread.currentThread() == Looper.getMainLooper().thread

        @JvmStatic
        public fun decodeUrl(encodedString: String): String {
            val charset = "utf-8"
            try {
                return java.net.URLDecoder.decode(encodedString, charset)
            } catch (e: java.io.UnsupportedEncodingException) {
                throw java.lang.RuntimeException("Error decoding url", e)
            }
        }

        @JvmStatic
        public fun getRawClass(type: Type): Class<*> {
            return when (type) {
                is Class<*> -> type
                is ParameterizedType -> getRawClass(type.rawType)
                is WildcardType -> getRawClass(type.upperBounds.first())
                is GenericArrayType -> getRawClass(type.genericComponentType)
                else -> throw IllegalArgumentException("type should be an instance of Class<?>, GenericArrayType, " +
                        "ParametrizedType or WildcardType, but actual argument $type has type ${type::class}")
            }
        }

        @JvmStatic
        public fun createSerializerForType(
            module: SerializersModule,
            type: Type,
            requireContextual: Boolean
        ): KSerializer<*>? {
            return when (type) {
                is Class<*> -> {
                    // Object arrays get an ArraySerializer over their component. For example,
                    // String[] is handled here, while int[] goes to findSerializerForClass.
                    if (type.isArray && !type.componentType.isPrimitive) {
                        val componentType: Class<*> = type.componentType
                        val componentWriter: KSerializer<*> = if (requireContextual) {
                            module.serializer(componentType)
                        } else {
                            // The elvis return leaves the whole function, so one missing component
                            // serializer makes the result null.
                            createSerializerForType(module, componentType, false) ?: return null
                        }
                        @Suppress("UNCHECKED_CAST")
                        ArraySerializer(componentType.kotlin as KClass<Any>, componentWriter)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        findSerializerForClass(module, type as Class<Any>, emptyList())
                    }
                }
                is GenericArrayType -> {
                    // A wildcard component is replaced by its first upper bound before any
                    // serializer is looked up.
                    val normalizedComponent: Type = type.genericComponentType.let {
                        if (it is WildcardType) it.upperBounds.first()
                        else it
                    }
                    val componentWriter: KSerializer<*> = if (requireContextual) {
                        module.serializer(normalizedComponent)
                    } else {
                        createSerializerForType(module, normalizedComponent, false) ?: return null
                    }
                    // Any component type other than a ParameterizedType or a KClass reaches error,
                    // which throws IllegalStateException.
                    val reifiedOperationMarker: KClass<*> = when (normalizedComponent) {
                        is ParameterizedType -> (normalizedComponent.rawType as Class<*>).kotlin
                        is KClass<*> -> normalizedComponent
                        else -> error("unsupported type in GenericArray: ${normalizedComponent::class}")
                    }
                    @Suppress("UNCHECKED_CAST")
                    ArraySerializer(reifiedOperationMarker as KClass<Any>, componentWriter)
                }
                is ParameterizedType -> {
                    val rawType = type.rawType as Class<*>
                    val typeArguments: Array<Type> = type.actualTypeArguments
                    // Serializers for every type argument are built before the raw type is
                    // examined, in either mode.
                    val writers: ArrayList<KSerializer<*>> = if (requireContextual) {
                        typeArguments.mapTo(ArrayList(typeArguments.size)) { module.serializer(it) }
                    } else {
                        typeArguments.mapTo(ArrayList(typeArguments.size)) {
                            // This return exits createSerializerForType from inside the inline
                            // mapTo lambda, so one unresolved argument yields null.
                            createSerializerForType(module, it, false) ?: return null
                        }
                    }

                    // Set is tested before Collection because every Set is a Collection. Any other
                    // Collection, such as a java.util.ArrayDeque<String>, is serialized as a list.
                    // The fixed writers indexes assume the raw type has that many type arguments.
                    if (Set::class.java.isAssignableFrom(rawType)) return SetSerializer(writers[0])
                    if (List::class.java.isAssignableFrom(rawType) || Collection::class.java.isAssignableFrom(rawType)) {
                        return ListSerializer(writers[0])
                    }
                    if (Map::class.java.isAssignableFrom(rawType)) {
                        return MapSerializer(writers[0], writers[1])
                    }
                    if (Map.Entry::class.java.isAssignableFrom(rawType)) {
                        return MapEntrySerializer(writers[0], writers[1])
                    }
                    if (Pair::class.java.isAssignableFrom(rawType)) {
                        return PairSerializer(writers[0], writers[1])
                    }
                    if (Triple::class.java.isAssignableFrom(rawType)) {
                        return TripleSerializer(writers[0], writers[1], writers[2])
                    }
                    // Classes without a built-in mapping are resolved from the raw class and the
                    // argument serializers.
                    @Suppress("UNCHECKED_CAST")
                    findSerializerForClass(module, rawType as Class<Any>, writers.map { it as KSerializer<Any?> })
                }
                is WildcardType -> createSerializerForType(module, type.upperBounds.first(), true)
                else -> throw IllegalArgumentException("type should be an instance of Class<?>, GenericArrayType, " +
                        "ParametrizedType or WildcardType, but actual argument $type has type ${type::class}")
            }
        }

        @JvmStatic
        public fun findSerializerForClass(
            module: SerializersModule,
            rawType: Class<Any>,
            typeArguments: List<KSerializer<Any?>>
        ): KSerializer<*>? {
            return rawType.constructSerializerForGivenTypeArgs(*typeArguments.toTypedArray()) ?: run {
                val kClass: KClass<Any> = rawType.kotlin
                val contextual: KSerializer<*>? = kClass.builtinSerializerOrNull()
                    ?: module.getContextual(kClass, typeArguments)
                contextual ?: if (rawType.isInterface) PolymorphicSerializer(rawType.kotlin) else null
            }
        }
    }
}
