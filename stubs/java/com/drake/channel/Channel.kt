// Stand-in for the Channel library (not served): an in-process event bus. sendEvent/sendTag hand an
// event to every open subscription; receiveEvent/receiveTag collect them in a scope that ends at a
// lifecycle event of the owner.
package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/** An event on the bus: [a] the payload, [b] the tag (null for none). */
class a_2(@JvmField val a: Any, @JvmField val b: String?)

/** The bus: every subscription gets every event sent after it was opened. */
class EventBus {
    private val subscribers = CopyOnWriteArrayList<Channel<a_2>>()

    fun send(event: a_2) {
        subscribers.forEach { it.trySend(event) }
    }

    /** Opens a subscription; closing or cancelling it ends it. */
    fun R(): ReceiveChannel<a_2> {
        val channel = Channel<a_2>(Channel.UNLIMITED)
        channel.invokeOnClose { subscribers.remove(channel) }
        subscribers.add(channel)
        return channel
    }
}

object d_2 {
    /** the shared bus */
    @JvmField
    val a = EventBus()

    /** Sends [tag]. */
    @JvmStatic
    fun a(tag: String) = sendTag(tag)
}

/** A scope of [owner] that ends at [lifeEvent]. */
open class e_2 @JvmOverloads constructor(
    owner: LifecycleOwner,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
) : AndroidScope(owner, lifeEvent)

/** Sends [event] with [tag]. */
fun sendEvent(event: Any, tag: String? = null) = d_2.a.send(a_2(event, tag))

/** Sends [tag]: the event is the tag text itself. */
fun sendTag(tag: String) = d_2.a.send(a_2(tag, tag))

/** Receives the events of type [T] (with one of [tags], if given) until [lifeEvent]. */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = e_2(this, lifeEvent).launch {
    d_2.a.R().consumeEach { event ->
        val payload = event.a
        if (payload is T && (tags.isEmpty() || tags.contains(event.b))) block(payload)
    }
}

/** Receives the tags in [tags] (any tag, if none given) until [lifeEvent]. */
fun LifecycleOwner.receiveTag(
    vararg tags: String,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.(tag: String) -> Unit
): Job = e_2(this, lifeEvent).launch {
    d_2.a.R().consumeEach { event ->
        val tag = event.b
        if (tag != null && (tags.isEmpty() || tags.contains(tag))) block(tag)
    }
}
