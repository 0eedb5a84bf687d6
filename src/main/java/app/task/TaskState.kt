package app.task

/** Where task states are kept. */
interface TaskDao

/** What a task state is made from. */
interface TaskSource

/** The state of one task. */
interface TaskState

/** Makes the state of a task from the store it is kept in (ObservableProperty kind 2). */
interface TaskStateFactory {
    fun createState(dao: TaskDao): TaskState
}

/** A task state that keeps its source and kind. */
class DefaultTaskState(val source: TaskSource, val kind: Int) : TaskState
