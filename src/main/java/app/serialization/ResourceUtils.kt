/*
 * Static helpers in the companion of an abstract class. Drawable loading tries AppCompat first and
 * falls back to ResourcesCompat. A reader drains a MessageInput into growing chunks and joins them
 * with concatChunks. Small helpers act on a single CoroutineContext element, and a serializer
 * lookup works from a KType. The only mutable state used is isAppCompatEnabled, which loadDrawable
 * only ever sets to false once AppCompat classes fail to link. readAllBytes relies on concatChunks
 * getting its chunks in read order, with every chunk but the last completely filled.
 */
package app.serialization

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.messaging.MessageInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.findCachedSerializer
import kotlinx.serialization.findParametrizedCachedSerializer
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.modules.SerialModuleImpl
import kotlinx.serialization.modules.SerializersModule
import java.io.IOException
import java.util.ArrayDeque
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

@Suppress("unused")
internal abstract class ResourceUtils internal constructor() {
    companion object {
        /**
         * Read by loadDrawable on every call to choose the AppCompat path; volatile so that a
         * switch-off made on one thread is seen by the others.
         */
        @Volatile
        @JvmField
        var isAppCompatEnabled = true
        /**
         * The drawable is resolved from the resources context, while context is used only to
         * compare package names when AppCompat throws IllegalStateException. Any NotFoundException
         * from AppCompat, and any call made after AppCompat is disabled, falls through to
         * ResourcesCompat at the end.
         */
        @JvmStatic
        fun loadDrawable(context: Context, resources: Context, @DrawableRes id: Int, theme: Resources.Theme?): Drawable? {
            try {
                if (isAppCompatEnabled) {
                    return loadThemedDrawable(resources, id, theme)
                }
            } catch (e: NoClassDefFoundError) {
                // Missing AppCompat classes disable that path for every later call, so the link
                // error is paid once and this call still falls back below.
                isAppCompatEnabled = false
            } catch (e: IllegalStateException) {
                //Only fall back to legacy if we're loading resources from a different package.
                return if (context.packageName != resources.packageName) {
                    //AppCompat doesn't support loading resources from a different Context
                    ContextCompat.getDrawable(resources, id)
                } else {
                    // For a drawable in the same package the AppCompat failure is not masked and
                    // reaches the caller.
                    throw e
                }
            } catch (e: Resources.NotFoundException) {
                //Do nothing, as we'll load the drawable using Resources/ResourcesCompat
            }
            //AppCompat is disabled or could not load the drawable
            val resolvedTheme = theme ?: resources.theme
            // A null theme is replaced by the resources context's own theme, so the fallback still
            // resolves themed attributes.
            return ResourcesCompat.getDrawable(resources.resources, id, resolvedTheme)
        }
        /**
         * With a null theme the context is passed to AppCompat unchanged; otherwise a wrapper
         * applies the theme.
         */
        @JvmStatic
        fun loadThemedDrawable(context: Context, @DrawableRes id: Int, theme: Resources.Theme?): Drawable? {
            var themedContext = context
            if (theme != null) {
                themedContext = ContextThemeWrapper(context, theme)
                // The wrapper takes the theme's resource configuration, so lookups through it
                // match the resources the theme belongs to rather than the base context's
                // configuration.
                themedContext.applyOverrideConfiguration(theme.resources.configuration)
            }
            return AppCompatResources.getDrawable(themedContext, id)
        }
        /**
         * Reads into a list of chunks until read returns -1 or MAX_BUFFER_SIZE bytes are held. For
         * example, with 200 bytes the first 128-byte chunk fills, capacity becomes 512, the second
         * chunk takes 72 bytes before -1, and concatChunks joins 200 bytes.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: MessageInput): ByteArray {
            val buffers = ArrayDeque<ByteArray>(INITIAL_CAPACITY)
            // no expected size is known, so the first buffer holds 128 bytes
            var capacity = Math.min(BUFFER_SIZE, Math.max(128, Integer.highestOneBit(0) * 2))
            var nread = 0
            while (nread < MAX_BUFFER_SIZE) {
                // Clipping the last chunk keeps the running total from passing MAX_BUFFER_SIZE.
                val chunkSize = Math.min(capacity, MAX_BUFFER_SIZE - nread)
                val buf = ByteArray(chunkSize)
                buffers.add(buf)
                var offset = 0
                while (offset < chunkSize) {
                    // read may return fewer bytes than asked, so the inner loop keeps filling the
                    // same chunk until it is full.
                    val n = input.read(buf, offset, chunkSize - offset)
                    if (n == -1) {
                        // The final chunk may be only partly filled; nread tells concatChunks the
                        // true length.
                        return concatChunks(buffers, nread)
                    }
                    offset += n
                    nread += n
                }
                // small buffers grow four times, larger ones twice, saturating at the Int range
                val grown = capacity.toLong() * (if (capacity < 4096) 4 else 2)
                capacity = when {
                    // The product is taken as a Long so that growth near the Int range clamps to
                    // Int.MAX_VALUE instead of wrapping negative; chunkSize then caps it at what
                    // is left. The sequence runs 128, 512, 2048, 8192, 16384 and onward.
                    grown > Int.MAX_VALUE -> Int.MAX_VALUE
                    grown < Int.MIN_VALUE -> Int.MIN_VALUE
                    else -> grown.toInt()
                }
            }
            // After exactly MAX_BUFFER_SIZE bytes, one more read tells an input of that exact size
            // from a larger one.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return concatChunks(buffers, MAX_BUFFER_SIZE)
        }
        /**
         * Joins chunks into one array of size bytes. For example, chunks of 128 and 512 with size
         * 200 give a copy of the first padded to 200 and 72 bytes from the second. With a single
         * 128-byte chunk and size 50, copyOf truncates to 50, remaining is -78 and the loop is
         * skipped.
         */
        @JvmStatic
        fun concatChunks(chunks: ArrayDeque<ByteArray>, size: Int): ByteArray {
            // readAllBytes always adds a chunk before reading, so it never reaches this empty
            // case.
            if (chunks.isEmpty()) {
                return ByteArray(0)
            }
            val first = chunks.remove()
            // The chunk itself is returned without copying when it holds exactly the requested
            // bytes.
            if (first.size == size) {
                return first
            }
            var remaining = size - first.size
            val result = first.copyOf(size)
            // This equals the first chunk's length, where copying of later chunks begins.
            var offset = size - remaining
            while (remaining > 0) {
                val chunk = chunks.remove()
                // The last chunk is usually only partly filled, so only the remaining count is
                // copied from it.
                val count = chunk.size.coerceAtMost(remaining)
                System.arraycopy(chunk, 0, result, offset, count)
                offset += count
                remaining -= count
            }
            return result
        }
        private const val BUFFER_SIZE: Int = DEFAULT_BUFFER_SIZE // 8192
        /**
         * Upper limit on the total bytes readAllBytes will return.
         */
        private const val MAX_BUFFER_SIZE = Int.MAX_VALUE - 8
        /**
         * Initial capacity of the chunk deque, not a limit on the number of chunks.
         */
        private const val INITIAL_CAPACITY = 20
        @JvmField
        var cachedClass: Class<*>? = null
        @JvmStatic
        fun firstNonNull(first: Any?, second: Any?): Any {
            if (first != null) {
                return first
            }
            if (second == null) {
                throw NullPointerException("Both parameters are null")
            }
            return second
        }
        /**
         * Folding a single element applies the operation exactly once, with the initial value and
         * that element.
         */
        @JvmStatic
        fun foldElement(
            element: CoroutineContext.Element,
            initial: Any?,
            operation: (Any?, CoroutineContext.Element) -> Any?
        ): Any? {
            return operation(initial, element)
        }
        /**
         * A single element holds one key, so the lookup is a plain equality check on it.
         */
        @JvmStatic
        fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            if (element.key == key) {
                return element
            }
            return null
        }
        /**
         * Removing the element's own key leaves the empty context; any other key leaves the
         * element as it was.
         */
        @JvmStatic
        fun minusElementKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            return if (element.key == key) EmptyCoroutineContext else element
        }
        @JvmStatic
        fun plusContext(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
            // Adding to the empty context yields the element alone.
            if (context === EmptyCoroutineContext) {
                return element
            }
            // an element of the context replaces one with the same key
            return context.fold<CoroutineContext>(element) { acc, next ->
                val removed = acc.minusKey(next.key)
                if (removed === EmptyCoroutineContext) next else removed + next
            }
        }
        @JvmStatic
        fun createProjectionSerializer(module: SerializersModule, type: KType, requireContextual: Boolean): KSerializer<*>? {
            @Suppress("UNCHECKED_CAST")
            val rootClass: KClass<Any> = type.kclass()
            val isNullable: Boolean = type.isMarkedNullable
            val arguments: List<KType> = type.arguments.map {
                // Every type argument must be concrete; a star projection throws
                // IllegalArgumentException.
                it.type ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had ${it.type}")
            }
            val result: KSerializer<*>? = when {
                arguments.isEmpty() -> {
                    // an interface with a contextual serializer is not taken from the cache
                    if (!rootClass.isInterface() || module.getContextual(rootClass, emptyList()) == null) {
                        findCachedSerializer(rootClass, isNullable)
                    } else {
                        null
                    }
                }
                (module as SerialModuleImpl).hasInterfaceContextualSerializers -> null
                else -> findParametrizedCachedSerializer(rootClass, arguments, isNullable).getOrNull()
            }
            if (result != null) return result
            return if (arguments.isEmpty()) {
                // Without arguments the order is the class's own serializer, then a module
                // contextual one, then PolymorphicSerializer for an interface, else null.
                val primitive: KSerializer<Any>? = rootClass.serializerOrNull()
                val contextual: KSerializer<Any>? = primitive ?: module.getContextual(rootClass, emptyList())
                ?: if (rootClass.isInterface()) PolymorphicSerializer(rootClass) else null
                contextual
            } else {
                // If any argument has no serializer the whole lookup returns null.
                val serializers = module.serializersForParameters(arguments, requireContextual) ?: return null
                @Suppress("UNCHECKED_CAST")
                val annotated = rootClass.parametrizedSerializerOrNull(serializers) {
                    arguments[0].classifier
                } as KSerializer<Any>?
                val contextual: KSerializer<Any>? =
                    annotated ?: module.getContextual(rootClass, serializers) ?: if (rootClass.isInterface()) PolymorphicSerializer(rootClass) else null

                contextual
            }?.let { nonNullSerializer ->
                if (isNullable) nonNullSerializer.nullable else nonNullSerializer
            }
        }
    }
}
