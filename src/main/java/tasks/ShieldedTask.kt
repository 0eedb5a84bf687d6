package tasks

/**
 * A piece of work run under CrashShield (i_2 kind 22): perform() does the work, and a throwable from
 * it is reported instead of thrown.
 */
interface ShieldedTask {
    fun perform()
}
