package app.crypto

import c.t.e.Helper
import com.google.android.datatransport.runtime.time.Clock

/**
 * R8 merged several small objects into this class; kind says which one an instance is. Kind 18 is
 * the wall clock of the event transport (getTime: System.currentTimeMillis); the video cache builds
 * kinds 4 and 12. fetchAscribe (below) decodes the attribution payload.
 */
class ResponseCrypto(val kind: Int) : Clock {

    override fun getTime(): Long = System.currentTimeMillis()

    companion object {
        /**
         * The attribution answer's "data": the JSON (ascribe, fileId, inviteCode, index) in the
         * protocol's gzip+Base64 form (Helper.comp). Null when data is absent or not in that form.
         */
        @JvmStatic
        fun fetchAscribe(data: String?): String? {
            if (data.isNullOrEmpty()) return null
            return try {
                Helper.decomp(data)
            } catch (e: Exception) {
                null
            }
        }
    }
}
