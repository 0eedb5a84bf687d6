/*
 * Holds one mutable value whose type depends on kind: the secondary constructor gives kind 2 a
 * queue of capacity 20 and every other kind a Bundle, while the primary constructor takes any
 * value. That value is read as a list of entries, a queue of pool keys, a task source or a
 * delegated property, and each write through setValue is reported to the subclass.
 */
package app.model

import android.os.Bundle
import app.delegate.PropertyDelegate
import app.entry.ValueEntry
import app.pool.PoolKey
import app.reflect.PrefProperty
import app.task.DefaultTaskState
import app.task.TaskDao
import app.task.TaskSource
import app.task.TaskState
import app.task.TaskStateFactory
import java.util.ArrayDeque

abstract class ObservableProperty<T>(
    var value: Any?,
    val kind: Int,
) : ValueSource, TaskStateFactory, PropertyDelegate {

    constructor(kind: Int) : this(
        when (kind) {
            2 -> ArrayDeque<Any>(20)
            else -> Bundle()
        },
        kind,
    )

    override fun toString(): String {
        return when (kind) {
            0 -> buildString {
                val list = value as List<*>
                // An empty list prints as an empty string.
                if (list.isNotEmpty()) {
                    append("values=")
                    append(list.toTypedArray().contentToString())
                }
            }

            4 -> "ObservableProperty(value=$value)"
            else -> super.toString()
        }
    }

    override fun getEntries(): List<*>? {
        return value as List<*>?
    }

    override fun isSingle(): Boolean {
        return (value as List<*>).run {
            isEmpty() || size == 1 && (get(0) as ValueEntry).isConstant()
        }
    }

    fun enqueue(key: PoolKey) {
        val queue = value as ArrayDeque<PoolKey>
        // Keys beyond 20 queued ones are silently dropped.
        if (queue.size < 20) {
            queue.offer(key)
        }
    }

    override fun createState(dao: TaskDao): TaskState {
        return DefaultTaskState(value as TaskSource, 2)
    }

    override fun getValue(thisRef: Any?, property: PrefProperty): Any? {
        return value
    }

    override fun setValue(thisRef: Any?, property: PrefProperty, newValue: Any?) {
        val old = value
        // The new value is stored before onChanged runs, so the callback already sees it through
        // value.
        value = newValue
        onChanged(old, property, newValue)
    }

    abstract fun onChanged(old: Any?, property: PrefProperty, new: Any?)
}
