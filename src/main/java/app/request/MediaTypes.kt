package app.request

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Content types of request bodies.
 */
object MediaTypes {
    /** Multipart form data, for bodies with file parts. */
    @JvmField
    val FORM: MediaType = "multipart/form-data".toMediaType()

    @JvmField
    val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
}
