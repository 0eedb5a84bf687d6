package app.appevents

import java.util.UUID

/**
 * One app session: its id, when it started and when the app last went to the background (null
 * while in the foreground).
 */
class SessionInfo(val startTime: Long, var lastEventTime: Long, val sessionId: UUID = UUID.randomUUID()) {
    var pauseTime: Long? = null
}
