// Stand-in for the JSON format's settings builder as R8 renamed it in the original build (pc.h_2, the
// builder a Json { } block runs on; no published class has this name). It sets the flags on the real
// kotlinx.serialization JsonBuilder it wraps: a writes properties that hold their default value, c
// ignores keys the class does not have, e reads a null or unknown value of a non-null property as its
// default. Use: Json { block(h_2(this)) }.
package pc

import kotlinx.serialization.json.JsonBuilder

class h_2(@JvmField val builder: JsonBuilder) {
    var a: Boolean
        get() = builder.encodeDefaults
        set(value) {
            builder.encodeDefaults = value
        }

    var c: Boolean
        get() = builder.ignoreUnknownKeys
        set(value) {
            builder.ignoreUnknownKeys = value
        }

    var e: Boolean
        get() = builder.coerceInputValues
        set(value) {
            builder.coerceInputValues = value
        }
}
