/*
 * Reads a String extra from the activity's intent under the given name or the property's name, and
 * returns the default when it is absent.
 */
package app.fileopen

import android.app.Activity
import android.os.Parcelable
import app.reflect.PrefProperty
import app.function.TwoArgFunction

class BundleStringExtra1(
    private val name: String?,
    private val defValue: Any?,
) : TwoArgFunction<Activity?, PrefProperty, Any?> {
    override fun invoke(activity: Activity?, property: PrefProperty): Any? {
        val name = name ?: property.name
        val rawValue =
            if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
                activity?.intent
                    ?.getParcelableExtra<Parcelable>(name)
                    .let { it as? String }
            } else {
                @Suppress("DEPRECATION")
                activity?.intent
                    ?.getSerializableExtra(name)
                    .let { it as? String }
            }
        // Unlike the Boolean readers, this does not throw: with no String extra and a null
        // default, the result is null.
        return rawValue ?: defValue
    }
}
