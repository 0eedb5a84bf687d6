package serialization

import java.lang.ref.SoftReference

/**
 * A class's cache slot: its cached serializer, held softly so memory pressure can clear it.
 */
class SoftCacheEntry {
    @Volatile
    var reference: SoftReference<Any?> = SoftReference(null)
}
