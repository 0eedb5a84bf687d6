package app.settings

/** The paid-ad totals RewardSummary reports as adCount and adReward, kept in SettingsStore. */
object RetryHandler {
    fun adCount() = SettingsStore.retryLimit

    fun adReward() = SettingsStore.timeoutRatio
}
