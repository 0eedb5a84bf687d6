package errors

import org.json.JSONException
import org.json.JSONObject

/**
 * A saved error report read back from its file (filename): when it happened and its message. Put
 * into a JSON array it is sent as {"timestamp", "error_message"}.
 */
class ErrorReport {
    var filename: String? = null
    var timestamp: Long? = null
    var errorMessage: String? = null

    override fun toString(): String {
        val o = JSONObject()
        try {
            o.put("timestamp", timestamp)
            o.put("error_message", errorMessage)
        } catch (e: JSONException) {
        }
        return o.toString()
    }

    companion object {
        /** The newest report first; reports without a time go last. */
        @JvmField
        val NEWEST_FIRST: Comparator<ErrorReport> = compareByDescending<ErrorReport> { it.timestamp ?: Long.MIN_VALUE }
    }
}
