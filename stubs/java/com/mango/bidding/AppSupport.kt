// Stand-in for app-support classes R8 merged into com.mango.bidding (not served): the language switch
// (and the global LoadSir setup kept beside it), the crash handler, the view-model class lookup from a
// screen's generic superclass, and the base of the pager item beans.
package com.mango.bidding

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.ViewModel
import callback.CallbackConfig
import java.lang.reflect.ParameterizedType
import java.util.Locale

/** Language choice of the SDK (setLanguage): 0 follows the system, 1 Simplified Chinese, 2 English. */
class g8_2 private constructor() {
    @JvmField var b: Int = 0

    fun locale(): Locale? = when (b) {
        1 -> Locale.SIMPLIFIED_CHINESE
        2 -> Locale.ENGLISH
        else -> null
    }

    companion object {
        private val INSTANCE = g8_2()
        @JvmStatic fun c(): g8_2 = INSTANCE
    }
}

class LanguageHelper private constructor() {
    /** The context with the chosen language applied (the same context when it follows the system). */
    fun switchLanguage(context: Context): Context {
        val locale = g8_2.c().locale() ?: return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    class Config {
        var list: CallbackConfig? = null
    }

    companion object {
        @JvmStatic val instance = LanguageHelper()
        @JvmStatic val config = Config()
    }
}

/** Logs an uncaught exception and hands it on to the handler that was installed before. */
class CrashHandler : Thread.UncaughtExceptionHandler {
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(t: Thread, e: Throwable) {
        android.util.Log.e("VideoSDK", "uncaught exception in " + t.name, e)
        defaultHandler?.uncaughtException(t, e)
    }
}

object ViewModelClassResolver {
    /** The ViewModel class among the type arguments of the screen's generic superclass. */
    @JvmStatic
    fun <T : ViewModel> resolve(owner: Any): Class<T> {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                for (arg in generic.actualTypeArguments) {
                    val raw = (arg as? Class<*>) ?: ((arg as? ParameterizedType)?.rawType as? Class<*>)
                    if (raw != null && ViewModel::class.java.isAssignableFrom(raw)) {
                        @Suppress("UNCHECKED_CAST")
                        return raw as Class<T>
                    }
                }
            }
            type = type.superclass
        }
        throw IllegalArgumentException("no ViewModel type argument on " + owner.javaClass.name)
    }
}

/** A pager item that says which page type shows it. */
abstract class FragmentTypeBean {
    abstract fun getFragmentType(): Int
}
