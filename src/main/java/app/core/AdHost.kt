package app.core

/**
 * A screen that shows an ad for one of its slots and goes on when that ad is over: BufferHolder
 * (kind 0) is the ad listener and reports the slot index back through [onAdFinished]; only a close
 * stamps [lastAdCloseTime] (SystemClock.elapsedRealtime) first.
 */
interface AdHost {
    var lastAdCloseTime: Long

    fun onAdFinished(index: Int)
}
