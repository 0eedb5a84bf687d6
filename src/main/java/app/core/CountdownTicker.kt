package app.core

import app.log.ResponseLogger
import app.settings.TaskProgressStore
import kotlinx.coroutines.delay

/**
 * Counts the watch countdown down to zero, one tick per second, bumping the read-time tally
 * on every tick. On finish it bumps the task-completion tally. With no time to watch
 * it completes the task immediately.
 */
internal suspend fun WebTaskActivity.countdownTicker() {
    // A zero or negative countdown completes the task at once and adds no read time.
    if (initialCountdown <= 0) {
        TaskProgressStore.newsTaskFinishCount++
        return
    }
    // The first tick waits a full second, so a countdown of 3 adds 3 read-time ticks over about 3
    // seconds.
    delay(1000)
    while (true) {
        TaskProgressStore.newsReadTimeCount++
        initialCountdown -= 1
        ResponseLogger.traceCallDepth(14)
        if (initialCountdown <= 0) {
            TaskProgressStore.newsTaskFinishCount++
            return
        }
        delay(1000)
    }
}
