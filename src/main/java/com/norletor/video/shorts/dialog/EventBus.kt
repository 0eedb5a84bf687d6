package com.norletor.video.shorts.dialog

import com.drake.channel.sendEvent

/** Posts app events on the event channel; receivers take them with receiveEvent<EventData>. */
object EventBus {
    fun post(event: EventData) = sendEvent(event)
}
