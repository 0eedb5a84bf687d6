/*
 * Reads a Boolean extra from the activity's intent, keyed by the given name or by the property's
 * name when none is given, and falls back to a default.
 */
package app.fileopen

import android.app.Activity
import android.os.Parcelable
import app.reflect.PrefProperty
import app.function.TwoArgFunction

class BundleBooleanExtra2(
    private val name: String?,
    private val defValue: Any?,
) : TwoArgFunction<Activity?, PrefProperty, Any?> {
    override fun invoke(activity: Activity?, property: PrefProperty): Any? {
        val name = name ?: property.name
        // A null activity, a missing extra or an extra of another type all give null here.
        val rawValue =
            if (Parcelable::class.java.isAssignableFrom(Boolean::class.javaObjectType)) {
                activity?.intent
                    ?.getParcelableExtra<Parcelable>(name)
                    .let { it as? Boolean }
            } else {
                @Suppress("DEPRECATION")
                activity?.intent
                    ?.getSerializableExtra(name)
                    .let { it as? Boolean }
            }
        // If there is no Boolean extra and the default is null, this throws instead of returning
        // null.
        return rawValue ?: defValue
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")
    }
}
