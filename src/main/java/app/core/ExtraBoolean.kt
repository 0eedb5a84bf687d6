/*
 * Reads a Boolean launch-intent extra for a delegated property, keyed by the given name or else
 * the property name.
 */
package app.core

import android.app.Activity
import android.os.Parcelable
import app.strings.StringDecoder
import kotlin.reflect.KProperty

class ExtraBoolean(
    private val name: String?,
    private val defValue: Boolean?
) : (Activity?, KProperty<*>) -> Boolean {

    override operator fun invoke(thisRef: Activity?, property: KProperty<*>): Boolean {
        val key = this.name ?: property.name
        val value = if (Parcelable::class.java.isAssignableFrom(Boolean::class.javaObjectType)) {
            thisRef?.intent?.getParcelableExtra<Parcelable>(key) as? Boolean
        } else {
            thisRef?.intent?.getSerializableExtra(key) as? Boolean
        }
        // A missing or non-Boolean extra yields defValue; with defValue also null, reading the
        // property throws NullPointerException.
        return value ?: (
                defValue ?: throw NullPointerException(StringDecoder.decode(-3156751078337L))
                )
    }
}
