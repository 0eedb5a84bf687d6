package app.io

/**
 * Request tag of a ranged download: the bytes already on disk before the request, which a 206 answer
 * continues from.
 */
class RangeTag(val start: Long)
