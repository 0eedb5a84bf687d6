package app.serialization

/**
 * How long a cached response stays valid, in milliseconds; set as a request tag (BaseRequest.cacheForHours).
 */
class CacheDuration(val millis: Long) {
    override fun equals(other: Any?) = other is CacheDuration && millis == other.millis
    override fun hashCode() = millis.hashCode()
    override fun toString() = "CacheDuration(millis=$millis)"
}
