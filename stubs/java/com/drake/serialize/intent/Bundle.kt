// Stand-in for the Serialize library (not served): a property delegate that reads an extra of the
// activity's intent (or a fragment's arguments), keyed by the property name unless [name] is given.
package com.drake.serialize.intent

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

fun <T> bundle(defValue: T? = null, name: String? = null): ReadOnlyProperty<Any?, T> =
    ReadOnlyProperty { thisRef, property ->
        val extras = when (thisRef) {
            is Activity -> thisRef.intent?.extras
            is Fragment -> thisRef.arguments
            else -> null
        }
        val key = name ?: property.name
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (if (extras != null && extras.containsKey(key)) extras.get(key) as T else defValue) as T
    }
