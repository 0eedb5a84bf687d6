package app.toast

import androidx.annotation.ColorRes

/**
 * How the next toasts look: where they sit (a Gravity value, 17 = centre) and their background colour.
 * Installed as the Tooltip configuration (com.drake.tooltip.a_2.c).
 */
class ToastStyle(val gravity: Int, @ColorRes val backgroundColor: Int)
