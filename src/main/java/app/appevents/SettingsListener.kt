package app.appevents

/**
 * Told once the app's fetched settings are at hand.
 */
fun interface SettingsListener {
    fun onSettingsReady()
}
