/*
 * Reads a nullable String launch-intent extra for a delegated property, keyed by the given name or
 * else the property name.
 */
package app.core

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class ExtraString(
    private val name: String?,
    private val defValue: String?
) : (Activity?, KProperty<*>) -> String? {

    override operator fun invoke(thisRef: Activity?, property: KProperty<*>): String? {
        val key = this.name ?: property.name
        val value = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            thisRef?.intent?.getParcelableExtra<Parcelable>(key) as? String
        } else {
            thisRef?.intent?.getSerializableExtra(key) as? String
        }
        // With no extra and no default this returns null rather than throwing.
        return value ?: defValue
    }
}
