package app.appevents

/**
 * Whether the automatic app events have been triggered in this process; set before the trigger is
 * submitted, so it runs at most once.
 */
object AppEventsTrigger {
    @JvmStatic
    @Volatile
    var triggered: Boolean = false
}
