/*
 * A zero-argument function that returns the name passed to its constructor, possibly null.
 */
package app.settings

import kotlin.jvm.internal.Lambda

class PropNameSupplierD(private val name: String?) : Lambda<String?>(0), () -> String? {
    override fun invoke(): String? = name
}
