package app.pridara

import android.view.View

/**
 * One highlighted target of a guide overlay (GuideAttacher / Guide.GuideLayout). type is the hole
 * shape: 0 rectangle, 1 oval, -1 no hole and no clicks; gravity places the step view beside the
 * target; layoutRes is the step view's layout (0 gives a plain GuideStepView); onClick runs for a
 * tap inside the hole.
 */
class GuideStep(val target: View?) {
    var type: Int = 0
    var gravity: Int = 0
    var layoutRes: Int = 0
    var onClick: ((View) -> Unit)? = null

    // The names the guide callers use.
    var shape: Int
        get() = type
        set(value) { type = value }

    var listener: ((View) -> Unit)?
        get() = onClick
        set(value) { onClick = value }
}
