package app.drawer

import android.graphics.Canvas

/**
 * Draws a page indicator onto a canvas.
 */
interface IDrawer {
    fun draw(canvas: Canvas?)
}
