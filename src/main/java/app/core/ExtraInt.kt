/*
 * Reads an Int launch-intent extra for a delegated property, keyed by the given name or else the
 * property name, with a default.
 */
package app.core

import android.app.Activity
import android.os.Parcelable
import app.strings.StringDecoder
import kotlin.reflect.KProperty

class ExtraInt(
    private val name: String?,
    private val defValue: Int?
) : (Activity?, KProperty<*>) -> Int {

    override operator fun invoke(thisRef: Activity?, property: KProperty<*>): Int {
        val key = this.name ?: property.name
        // java.lang.Integer does not implement Parcelable, so the serializable branch is the one
        // taken.
        val value = if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
            thisRef?.intent?.getParcelableExtra<Parcelable>(key) as? Int
        } else {
            thisRef?.intent?.getSerializableExtra(key) as? Int
        }
        return value ?: (
                defValue ?: throw NullPointerException(StringDecoder.decode(-2937707746241L))
                )
    }
}
