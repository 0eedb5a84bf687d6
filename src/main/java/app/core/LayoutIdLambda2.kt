package app.core

import kotlin.jvm.internal.Lambda

// 返回同一 layout id
class LayoutIdLambda2(private val layout: Int) : Lambda<Int>(2), (Any, Int) -> Int { override operator fun invoke(p1: Any, p2: Int): Int = layout }
