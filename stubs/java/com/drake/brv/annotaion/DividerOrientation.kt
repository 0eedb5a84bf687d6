// Stand-in for the BRV library (not served): which dividers a DefaultDecoration draws.
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** lines between rows */
    HORIZONTAL,

    /** lines between columns */
    VERTICAL,

    /** both */
    GRID
}
