/*
 * Gives back its fixed layout regardless of the item or index.
 */
package app.fileopen

/**
 * 返回注册类型对应的布局
 */
class SetTabRvLambda38Type1(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(data: Any, index: Int): Int {
        return layout
    }
}
