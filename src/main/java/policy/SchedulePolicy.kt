package policy

/**
 * A scheduling policy, picked by kind.
 */
class SchedulePolicy(val kind: Int)
