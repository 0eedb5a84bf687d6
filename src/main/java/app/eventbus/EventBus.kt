package app.eventbus

import app.events.Subscriber
import java.util.concurrent.Executor

/** A Subscriber with the executor handlers run on by default. */
interface EventBus : Subscriber {
    val defaultExecutor: Executor
}
