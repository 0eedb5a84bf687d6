/*
 * Settles the scroll conflict between a RecyclerView and the ViewPager2 it sits in. On down, it
 * asks the ViewPager's parent not to intercept. On the first move past touch slop, it picks a
 * direction once and either keeps or drops that request. On up or cancel, it drops the request.
 * The start point and the decided flag live in Ref holders passed in by the creator.
 */
package com.norletor.video.shorts.expand

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * The Ref holders let the creator share the same mutable start point and flag with this listener,
 * and read or reset them outside it.
 */
class TikTokHvTouchListener(
    val startX: Ref.FloatRef,
    val startY: Ref.FloatRef,
    val directionDecided: Ref.BooleanRef,
    val viewPager: ViewPager2,
    val touchSlop: Int
) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX.element = e.x
                startY.element = e.y
                directionDecided.element = false
                viewPager.parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!directionDecided.element) {
                    val dx = abs(e.x - startX.element)
                    val dy = abs(e.y - startY.element)
                    val slop = touchSlop.toFloat()
                    // Direction is decided once per gesture, on the first move where either axis
                    // exceeds the slop. Later moves change nothing until up or cancel resets the
                    // flag.
                    if (dx > slop || dy > slop) {
                        directionDecided.element = true
                        // 滑动方向与水平方向夹角大于20度时禁止父布局拦截
                        if (Math.toDegrees(Math.atan2(dy.toDouble(), dx.toDouble())).toFloat() > 20.0f) {
                            viewPager.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            viewPager.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                directionDecided.element = false
                viewPager.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false never claims the stream, so the RecyclerView keeps handling the touches
        // and onTouchEvent here is not called for them.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
