package indexing

/**
 * An indexing step run under CrashShield (i_2 kind 24): perform() does the work, and a throwable from
 * it is reported instead of thrown.
 */
interface IndexingTask {
    fun perform()
}
