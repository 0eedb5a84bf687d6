// Stand-in for the Engine library (not served): a row of password cells fed by a hidden EditText.
// [k] holds the entered characters, [l] the cell views and [m] the input.
package com.drake.engine.password

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

open class GridPasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    length: Int = 6
) : LinearLayout(context, attrs) {

    /** entered characters, null for empty cells */
    @JvmField
    val k: Array<String?> = arrayOfNulls(length)

    /** cell views */
    @JvmField
    val l: Array<TextView>

    /** input */
    @JvmField
    val m: EditText

    init {
        orientation = HORIZONTAL
        m = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(length))
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 0f)
            alpha = 0f
        }
        addView(m)
        l = Array(length) {
            TextView(context).apply {
                gravity = Gravity.CENTER
                layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            }.also { addView(it) }
        }
        m.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                for (i in k.indices) {
                    k[i] = text.getOrNull(i)?.toString()
                    l[i].text = k[i] ?: ""
                }
            }
        })
        setOnClickListener { m.requestFocus() }
    }
}
