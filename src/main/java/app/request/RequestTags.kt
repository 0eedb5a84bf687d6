package app.request

import app.serialization.RequestKey
import kotlin.jvm.internal.j0_2
import okhttp3.Request

/**
 * The tag is keyed by class, so a second call replaces the first listener.
 */
fun Request.Builder.tagListener(listener: j0_2) {
    tag(RequestKey::class.java, RequestKey(listener))
}
