// Stand-in for the Interval library (not served): a timer ticking on the main Looper. It counts from
// [start] towards [end] (down when start > end, up otherwise, without end when end is -1) every
// [period], calls the subscribe blocks with the count and the finish blocks when the end is reached
// or stop() is called. It can be paused, resumed, cancelled and tied to a lifecycle.
package com.drake.interval

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.Closeable
import java.util.concurrent.TimeUnit

enum class IntervalStatus { STATE_ACTIVE, STATE_IDLE, STATE_PAUSE }

/** IntervalStatus under its short name. */
object f_2 {
    @JvmField val STATE_ACTIVE = IntervalStatus.STATE_ACTIVE
    @JvmField val STATE_IDLE = IntervalStatus.STATE_IDLE
    @JvmField val STATE_PAUSE = IntervalStatus.STATE_PAUSE

    @JvmStatic
    fun values(): Array<IntervalStatus> = IntervalStatus.values()
}

open class Interval @JvmOverloads constructor(
    var end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) : Closeable {

    /** Ticks every [period] without end. */
    @JvmOverloads
    constructor(period: Long, unit: TimeUnit, initialDelay: Long = 0) : this(-1, period, unit, 0, initialDelay)

    private val subscribeList = ArrayList<Interval.(Long) -> Any?>()
    private val finishList = ArrayList<Interval.(Long) -> Any?>()
    private val handler = Handler(Looper.getMainLooper())
    private var nextTickAt = 0L
    private var remaining = 0L
    private var pausedByLifecycle = false

    /** the count given to the last tick */
    var count = start
        private set

    private var next = start

    var state = IntervalStatus.STATE_IDLE
        private set

    private val tick = object : Runnable {
        override fun run() {
            if (state != IntervalStatus.STATE_ACTIVE) return
            count = next
            subscribeList.toList().forEach { it(this@Interval, count) }
            if (state != IntervalStatus.STATE_ACTIVE) return
            if (end != -1L && count == end) {
                state = IntervalStatus.STATE_IDLE
                finishList.toList().forEach { it(this@Interval, count) }
                return
            }
            next = if (end != -1L && start > end) count - 1 else count + 1
            schedule(unit.toMillis(period))
        }
    }

    private fun schedule(delay: Long) {
        nextTickAt = SystemClock.uptimeMillis() + delay
        handler.postDelayed(tick, delay)
    }

    /** Called with the count on every tick. */
    fun subscribe(block: Interval.(Long) -> Unit): Interval = apply { subscribeList.add(block) }

    @JvmName("subscribeWith")
    fun subscribe(block: (Interval, Long) -> Any?): Interval = apply { subscribeList.add(block) }

    /** Called with the last count when the end is reached or stop() is called. */
    fun finish(block: Interval.(Long) -> Unit): Interval = apply { finishList.add(block) }

    @JvmName("finishWith")
    fun finish(block: (Interval, Long) -> Any?): Interval = apply { finishList.add(block) }

    /** Starts from [start] (a running timer is left alone). */
    fun start(): Interval = apply {
        if (state != IntervalStatus.STATE_IDLE) return@apply
        count = start
        next = start
        state = IntervalStatus.STATE_ACTIVE
        schedule(unit.toMillis(initialDelay))
    }

    /** Ends now and calls the finish blocks. */
    fun stop() {
        if (state == IntervalStatus.STATE_IDLE) return
        handler.removeCallbacks(tick)
        state = IntervalStatus.STATE_IDLE
        finishList.toList().forEach { it(this, count) }
    }

    /** Ends now without calling the finish blocks. */
    fun cancel() {
        if (state == IntervalStatus.STATE_IDLE) return
        handler.removeCallbacks(tick)
        state = IntervalStatus.STATE_IDLE
    }

    override fun close() = cancel()

    fun pause() {
        if (state != IntervalStatus.STATE_ACTIVE) return
        handler.removeCallbacks(tick)
        remaining = (nextTickAt - SystemClock.uptimeMillis()).coerceAtLeast(0)
        state = IntervalStatus.STATE_PAUSE
    }

    fun resume() {
        if (state != IntervalStatus.STATE_PAUSE) return
        state = IntervalStatus.STATE_ACTIVE
        schedule(remaining)
    }

    /** Back to [start]; a running timer goes on from there. */
    fun reset() {
        count = start
        next = start
        if (state == IntervalStatus.STATE_ACTIVE) {
            handler.removeCallbacks(tick)
            schedule(unit.toMillis(period))
        }
    }

    /** Cancelled at [lifeEvent] of [owner]. */
    @JvmOverloads
    fun life(owner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
    }

    /** Paused while [owner] is not resumed, cancelled when it is destroyed. */
    fun onlyResumed(owner: LifecycleOwner): Interval = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> if (state == IntervalStatus.STATE_ACTIVE) {
                    pause()
                    pausedByLifecycle = true
                }
                Lifecycle.Event.ON_RESUME -> if (pausedByLifecycle) {
                    pausedByLifecycle = false
                    resume()
                }
                Lifecycle.Event.ON_DESTROY -> cancel()
                else -> {}
            }
        })
    }
}
