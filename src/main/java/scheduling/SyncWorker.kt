package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler

/**
 * Makes sure every transport context with stored events has its upload scheduled: eventStore holds
 * the events, scheduler schedules the uploads, and guard is the store that runs the check as one
 * critical section (MultiListener kind 22).
 */
class SyncWorker(val eventStore: Any?, val scheduler: WorkScheduler, val guard: Any?)
