package app.events

import java.util.concurrent.Executor

/** Takes handlers for events and calls them on an executor. */
interface Subscriber {
    fun subscribe(executor: Executor, handler: Any)
}
