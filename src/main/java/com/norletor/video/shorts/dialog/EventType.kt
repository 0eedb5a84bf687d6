package com.norletor.video.shorts.dialog

/** Kinds of the app events sent through EventBus. */
enum class EventType {
    WITHDRAW_ACC_CHANGED
}
