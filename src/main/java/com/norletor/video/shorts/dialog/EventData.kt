package com.norletor.video.shorts.dialog

/** One app event sent through EventBus. */
data class EventData(val type: EventType, val data: Any? = null)
