/*
 * Builds an explicit Intent for an activity class with key-value extras, and gives Fragment and
 * Context a startActivity that takes the target as a reified type.
 */
package ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * 页面跳转: starts activity T with the pairs as extras.
 */
fun intentOf(context: Context, target: Class<*>, params: Array<out Pair<String, Any?>>): Intent {
    val intent = Intent(context, target)
    for ((key, value) in params) {
        // Each value goes to the putExtra overload of its runtime type; String is matched before
        // Serializable, and any other type, such as Char or Short, throws
        // IllegalArgumentException.
        when (value) {
            // A null value is stored as a null String, so the key still exists in the extras.
            null -> intent.putExtra(key, null as String?)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("extra $key of type ${value.javaClass.name} not supported")
        }
    }
    // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or Android
    // refuses the start.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return intent
}

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(intentOf(requireContext(), T::class.java, params))

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(intentOf(this, T::class.java, params))
