package app.core

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

// Reads an Int intent extra; a missing extra without default fails the non-null cast
class WebTaskIntExtra(
    private val name: String?,
    private val defValue: Any?
) : (Activity?, KProperty<*>) -> Any? {
    override fun invoke(
        activity: Activity?,
        property: KProperty<*>
    ): Any? {
        val key = name ?: property.name
        val value = if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
            activity?.intent?.getParcelableExtra<Parcelable>(key) as? Int
        } else {
            activity?.intent?.getSerializableExtra(key) as? Int
        }
        return value ?: defValue as Int
    }
}
