package scheduling

/**
 * How the event scheduler is tuned; DEFAULT is the one setting used.
 */
class SchedulerConfig private constructor() {
    companion object {
        @JvmField
        val DEFAULT = SchedulerConfig()
    }
}
