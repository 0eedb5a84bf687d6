package app.core

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

// Reads a String intent extra keyed by the property name unless a name is given
class WebActivityStringExtra(
    private val name: String?,
    private val defValue: Any?
) : (Activity?, KProperty<*>) -> Any? {
    override fun invoke(
        activity: Activity?,
        it: KProperty<*>
    ): Any? {
        val key = name ?: it.name
        val value = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            activity?.intent?.getParcelableExtra<Parcelable>(key) as? String
        } else {
            activity?.intent?.getSerializableExtra(key) as? String
        }
        return value ?: defValue
    }
}
