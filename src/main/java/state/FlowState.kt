package state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A value that can be watched: the current value and the StateFlow that emits each change
 * (SessionHelper.flowState holds the session's sync phase).
 */
class FlowState(initial: Int) {
    private val flow = MutableStateFlow(initial)

    val value: Int get() = flow.value

    val changes: StateFlow<Int> get() = flow

    fun set(value: Int) {
        flow.value = value
    }
}
