/*
 * Tags a request under RequestKey with the given KType wrapped inside.
 */
package app.request

import app.serialization.RequestKey
import kotlin.reflect.KType
import okhttp3.Request

fun Request.Builder.tagListener(listener: KType) {
    tag(RequestKey::class.java, RequestKey(listener))
}
