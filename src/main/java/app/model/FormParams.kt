/*
 * Keeps one untyped list that each method reads differently: value entries (build, isSingle),
 * encoded key=value strings (b), trim steps (applyTo), encoder entries (findFactory) or transform
 * entries (findAllTypes). Each method casts elements to its own type, so an instance must only
 * hold what its callers' methods expect.
 */
package app.model

import android.graphics.Path
import app.encoder.EncoderEntry
import app.entry.ValueEntry
import app.graphics.PathUtils
import app.graphics.TrimStep as GuideStep
import app.transform.TransformEntry
import app.value.EntryEvaluator
import app.value.FixedEvaluator
import app.value.VariableEvaluator
import com.facebook.k0_2
import image.decode.options.EncoderProvider
import java.net.URLEncoder
import java.util.Locale

class FormParams(val items: ArrayList<Any>) : ValueSource, k0_2 {
    // Every kind starts out with an empty list.
    constructor(kind: Int) : this(ArrayList())

    /**
     * Requires a non-empty list, and only the first entry decides between the fixed and the
     * variable evaluator.
     */
    override fun build(): EntryEvaluator {
        return if ((items[0] as ValueEntry).isConstant()) {
            FixedEvaluator(items, 1)
        } else {
            VariableEvaluator(items)
        }
    }

    override fun b(key: String?, value: String) {
        // Only the value is encoded, form style: key q with value "a b" gives "q=a+b".
        items.add(String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8")))
    }

    override fun getEntries(): List<*> {
        return items
    }

    override fun isSingle(): Boolean {
        return items.size == 1 && (items[0] as ValueEntry).isConstant()
    }

    fun applyTo(path: Path) {
        // Walks from the last step to the first and skips null or disabled steps. Start 25 and end
        // 75 become 0.25 and 0.75, and offset 90 becomes 0.25.
        for (i in items.indices.reversed()) {
            val step = items[i] as GuideStep?
            if (step != null && !step.disabled) {
                PathUtils.applyTrim(
                    path,
                    step.start.currentValue().toFloat() / 100.0f,
                    step.end.currentValue().toFloat() / 100.0f,
                    step.offset.currentValue().toFloat() / 360.0f
                )
            }
        }

    }

    @Synchronized
    fun findFactory(type: Class<*>?): EncoderProvider? {
        val size = items.size
        // The first entry in list order whose data class accepts the type wins, and null comes
        // back when none does.
        for (i in 0 until size) {
            val entry = items[i] as EncoderEntry
            if (entry.dataClass.isAssignableFrom(type)) {
                return entry.encoder
            }
        }
        return null
    }

    @Synchronized
    fun findAllTypes(sourceClass: Class<*>, targetClass: Class<*>): ArrayList<Class<*>> {
        val list = ArrayList<Class<*>>()
        // A direct match returns just the target. Otherwise each distinct output class of a
        // matching entry is collected in list order.
        if (targetClass.isAssignableFrom(sourceClass)) {
            list.add(targetClass)
            return list
        }
        for (entry in items as ArrayList<TransformEntry>) {
            if (entry.fromClass.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(entry.toClass) && !list.contains(entry.toClass)) {
                list.add(entry.toClass)
            }
        }
        return list
    }
}
