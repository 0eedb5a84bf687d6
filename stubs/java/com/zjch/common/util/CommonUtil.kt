// Stand-in for the zjch common library (not served): JSON of any object (Gson) and the count format
// used on like/favourite counters ("1.2w" from 10 000 on, as the SDK's Chinese UI writes ten-thousands).
package com.zjch.common.util

import com.google.gson.Gson
import java.math.BigDecimal
import java.math.RoundingMode

private val gson = Gson()

@JvmName("toJsonOf")
fun toJson(any: Any?): String = gson.toJson(any)

fun Any?.toJson(): String = gson.toJson(this)

@JvmName("formatCount")
fun formatToTenThousand(count: Number): String {
    val value = count.toDouble()
    if (value < 10000) return count.toLong().toString()
    val w = BigDecimal(value / 10000).setScale(1, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
    return w + "w"
}

fun Number.formatToTenThousand(): String = formatToTenThousand(this)
