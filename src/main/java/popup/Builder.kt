package popup

import android.view.View
import j8.l_2

/**
 * Popup settings under readable names (TaskView's task dialogs): each property reads and writes
 * the j8.l_2 field it stands for (offsetX and autoDismiss are l_2's own); position and
 * navigationBarColor are kept as given.
 */
class Builder : l_2() {
    var dismissOnBackPressed: Boolean?
        get() = a
        set(value) { a = value }
    var dismissOnTouchOutside: Boolean?
        get() = b
        set(value) { b = value }
    var hasShadowBg: Boolean?
        get() = e
        set(value) { e = value }
    var hasBlurBg: Boolean
        get() = blurBackground
        set(value) { blurBackground = value }
    var anchorView: View?
        get() = attachedView
        set(value) { attachedView = value }
    var position = 0
    var navigationBarColor = 0
}
