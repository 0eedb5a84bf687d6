package app.crypto

import com.google.android.datatransport.runtime.time.Clock

/**
 * R8 merged several small objects into this class; kind says which one an instance is. Kind 18 is
 * the wall clock of the event transport (getTime: System.currentTimeMillis). Other callers build
 * kinds 4 and 12 (the video cache) and call fetchAscribe; those parts are not written here.
 */
class ResponseCrypto(val kind: Int) : Clock {

    override fun getTime(): Long = System.currentTimeMillis()
}
