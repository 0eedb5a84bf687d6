package app.util

import java.lang.reflect.Method

/**
 * Reflection helper for calls on classes that may be absent at run time.
 */
object ListHelper {
    /**
     * Calls the method on the instance (null for a static method) and returns its result. Returns
     * null when the class or method is missing.
     */
    @JvmStatic
    fun invokeReflective(clazz: Class<*>?, method: Method?, instance: Any?, vararg args: Any?): Any? {
        if (clazz == null || method == null) return null
        return method.invoke(instance, *args)
    }
}
