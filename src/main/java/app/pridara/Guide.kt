/*
 * Overlay layout for step guides. Each child carries a GuideStep under a view tag. On every layout
 * pass, the step's target bounds are converted to overlay coordinates and stored in targets, and
 * the child is moved beside its target according to the step's gravity. onDraw erases those areas
 * with a blurred CLEAR paint, as an oval for type 1 or a rectangle for type 0. A tap that starts
 * and ends inside a hole with a handler runs that step's onClick. Any other click dismisses the
 * overlay while guideLayer reports attached.
 */
package app.pridara

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.LinkedHashMap

class Guide {
    class GuideLayout(context: Context) : FrameLayout(context), GuideContainer, View.OnClickListener {
        @get:JvmName("guideLayerOrNull")
        var guideLayer: GuideAttacher? = null

        /**
         * Hole bounds in this layout's coordinates, mapped to their step in child order; the first
         * matching entry wins a tap when holes overlap. RectF keys compare by value, so two steps
         * with equal bounds (for example two zero rects) keep only the later step.
         */
        private val targets = LinkedHashMap<RectF, GuideStep>()

        private val paint = Paint()

        private val clearPaint: Paint

        /**
         * Down position of the current gesture; it is cleared once the finger moves past touch
         * slop, so a drag never counts as a hole tap.
         */
        private var touchDownPoint: PointF? = null

        init {
            paint.isAntiAlias = true
            // CLEAR erases the destination wherever a shape is drawn, and the INNER blur softens
            // the hole's edge inward by 10 px.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            paint.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.INNER)
            clearPaint = Paint(paint)

            // A software layer is needed for BlurMaskFilter, and it makes CLEAR erase within this
            // view's own layer.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            setWillNotDraw(true)
            setOnClickListener(this)
        }

        /**
         * Throws if read before guideLayer is set or after dismiss has cleared it.
         */
        override fun getGuideLayer(): GuideAttacher {
            return guideLayer ?: throw RuntimeException("")
        }

        /**
         * Leaves no holes and no layer reference; a second call only clears again, since the
         * parent cast yields null once the view is removed.
         */
        override fun dismiss() {
            targets.clear()
            (parent as? ViewGroup)?.removeView(this)
            guideLayer = null
        }

        override fun onClick(v: View?) {
            val guideLayer = guideLayer ?: return
            // Clicks reach here only when no hole handler consumed the gesture in onTouchEvent, so
            // they close the guide.
            if (!guideLayer.isAttached) return
            dismiss()
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
        }

        override fun onDraw(canvas: Canvas) {
            for (entry in targets) {
                when (entry.value.type) {
                    1 -> {
                        canvas.drawOval(entry.key, paint)
                    }

                    0 -> {
                        canvas.drawRect(entry.key, paint)
                    }

                    else -> {}
                }
            }
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            targets.clear()

            // Each tagged child yields one hole and is then repositioned; untagged children are
            // skipped and keep their FrameLayout placement.
            for (i in 0 until childCount) {
                val guideView = getChildAt(i)
                // tag key under which each guide child keeps its step
                val guideLayer = guideView.getTag(251658240) as? GuideStep ?: continue

                val targetView = guideLayer.target
                // A missing target, or one not wholly inside this layout's visible rect, gives a
                // zero rect at the origin. Such a hole never contains a touch point, and its child
                // is anchored from 0,0.
                val targetLoc = if (null == targetView) {
                    RectF(0f, 0f, 0f, 0f)
                } else {
                    val targetViewLoc = Rect()
                    val guideLayerLoc = Rect()
                    targetView.getGlobalVisibleRect(targetViewLoc)
                    getGlobalVisibleRect(guideLayerLoc)

                    if (!guideLayerLoc.contains(targetViewLoc)) { //遮罩图层必须完全包含目标
                        RectF(0f, 0f, 0f, 0f)
                    } else {
                        //以本图层左上角为基准点偏移
                        val targetViewLocLeft = targetViewLoc.left - guideLayerLoc.left
                        // Global rects become local ones. A target at global left 100, top 300,
                        // size 80x40 under an overlay at global 0,200 gives the hole 100,100 to
                        // 180,140.
                        val targetViewLocRight = targetViewLocLeft + targetViewLoc.width().toFloat()
                        val targetViewLocTop = targetViewLoc.top - guideLayerLoc.top
                        val targetViewLocBottom = targetViewLocTop + targetViewLoc.height().toFloat()

                        RectF(
                            targetViewLocLeft.toFloat(),
                            targetViewLocTop.toFloat(),
                            targetViewLocRight,
                            targetViewLocBottom
                        )
                    }
                }

                targets[targetLoc] = guideLayer
                // Puts the child's top-left outside the hole on the gravity side; TOP, for
                // example, sets the child's bottom edge on the hole's top using its current
                // measured height. Corner gravities combine both offsets, and any other value
                // overlaps the hole's top-left.
                val point = when (guideLayer.gravity) {
                    Gravity.TOP -> {
                        Point(targetLoc.left.toInt(), (targetLoc.top - guideView.height).toInt())
                    }
                    Gravity.BOTTOM -> {
                        Point(targetLoc.left.toInt(), targetLoc.bottom.toInt())
                    }
                    Gravity.LEFT -> {
                        Point((targetLoc.left - guideView.width).toInt(), targetLoc.top.toInt())
                    }
                    Gravity.RIGHT -> {
                        Point(targetLoc.right.toInt(), targetLoc.top.toInt())
                    }
                    Gravity.TOP or Gravity.LEFT -> {
                        Point(
                            targetLoc.left.toInt() - guideView.width,
                            targetLoc.top.toInt() - guideView.height
                        )
                    }
                    Gravity.TOP or Gravity.RIGHT -> {
                        Point(targetLoc.right.toInt(), targetLoc.top.toInt() - guideView.height)
                    }
                    Gravity.BOTTOM or Gravity.LEFT -> {
                        Point(targetLoc.left.toInt() - guideView.width, targetLoc.bottom.toInt())
                    }
                    Gravity.BOTTOM or Gravity.RIGHT -> {
                        Point(targetLoc.right.toInt(), targetLoc.bottom.toInt())
                    }
                    else -> {
                        Point(targetLoc.left.toInt(), targetLoc.top.toInt())
                    }
                }

                // Assumes the child's params are this FrameLayout's LayoutParams. Margins are
                // reassigned only when they differ, because setting layoutParams requests another
                // layout, which would otherwise repeat endlessly.
                val layoutParams = guideView.layoutParams as LayoutParams
                if (layoutParams.leftMargin != point.x || layoutParams.topMargin != point.y) {
                    layoutParams.leftMargin = point.x
                    layoutParams.topMargin = point.y
                    guideView.layoutParams = layoutParams
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownPoint = PointF(event.x, event.y)
                }

                // CANCEL is treated like UP. The down point, not the release point, is tested. The
                // first hole containing it whose type is not -1 and which has a handler consumes
                // the gesture.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    val touchPoint = touchDownPoint ?: return super.onTouchEvent(event)

                    for (entry in targets) {
                        if (entry.key.contains(touchPoint.x, touchPoint.y) && entry.value.type != -1
                            && entry.value.onClick != null
                        ) {
                            entry.value.onClick?.invoke(this)
                            return true
                        }
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    val touchPoint = touchDownPoint ?: return super.onTouchEvent(event)

                    // Moving beyond slop on either axis drops the down point, so the release falls
                    // through to super.onTouchEvent.
                    if (Math.abs(event.x - touchPoint.x) > touchSlop || Math.abs(event.y - touchPoint.y) > touchSlop) {
                        touchDownPoint = null
                    }
                }
            }

            // Every path that did not return true above delegates, so View's own click handling,
            // and thus onClick, still runs.
            return super.onTouchEvent(event)
        }
    }
}
