package engine

/**
 * Why a load job asks to run again; SWITCH_TO_SOURCE_SERVICE: fetched data waits to be written to
 * the disk cache on the job's own thread.
 */
enum class RestartReason {
    SWITCH_TO_SOURCE_SERVICE
}
