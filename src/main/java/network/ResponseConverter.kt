package network

import okhttp3.Response

/**
 * Turns a finished call's response into the value the awaiting caller gets; throwing fails the call.
 */
fun interface ResponseConverter {
    fun convert(response: Response): Any?
}
