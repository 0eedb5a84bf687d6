package scheduling

import com.google.android.datatransport.runtime.dagger.internal.Provider
import policy.SchedulePolicy
import support.SupportNode

/**
 * Schedules the sending of stored events: node and policy time it, config tunes it, eventStore holds
 * the events and storeProvider gives the store's name.
 */
class EventScheduler(
    val node: SupportNode,
    val policy: SchedulePolicy,
    val config: SchedulerConfig,
    val eventStore: EventStore,
    val storeProvider: Provider<*>,
)
