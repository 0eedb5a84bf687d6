// Stand-in for RxHttp (not served): the progress of a download. totalSize is -1 while the server has
// not said how long the file is; speed is in bytes per second.
package rxhttp.wrapper.entity

class Progress(val currentSize: Long, val totalSize: Long, val speed: Long) {
    /** 0.0 to 1.0; 0 while the total is unknown. */
    val fraction: Float
        get() = if (totalSize > 0) currentSize.toFloat() / totalSize else 0f

    override fun toString() = "Progress(currentSize=$currentSize, totalSize=$totalSize, speed=$speed)"
}
