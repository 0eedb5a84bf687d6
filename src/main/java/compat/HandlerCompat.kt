/*
 * Builds Handlers whose messages are asynchronous where the platform allows, picking the mechanism
 * by API level, and tries one such Handler for the main looper when the object first loads.
 */
package compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object HandlerCompat {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching swallows any failure here, so initializing the object never throws from this
        // block.
        runCatching {
            val looper = Looper.getMainLooper()
            val handler = createHandler(looper)
            HandlerWrapper(handler, false)
        }.getOrNull()
    }

    fun createHandler(looper: Looper): Handler {
        // On API 28 and up, Handler.createAsync returns a Handler whose messages are not held back
        // by synchronization barriers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsyncMethod = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return createAsyncMethod.invoke(null, looper) as Handler
        }
        // Below API 28, the constructor that takes an async flag is looked up reflectively; if it
        // is absent, the result is a plain Handler with ordinary synchronous messages.
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ex: NoSuchMethodException) {
            return Handler(looper)
        }

        return constructor.newInstance(looper, null, true)
    }
}
