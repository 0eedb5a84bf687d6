package app.pridara

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The default step view of a guide overlay when a step names no layout: an empty placeholder. */
class GuideStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
