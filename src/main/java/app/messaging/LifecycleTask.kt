package app.messaging

import com.facebook.internal.FeatureManager

/**
 * The answer to a feature check made when activity tracking starts (kind 7: codeless events);
 * [enabled] holds whether the feature is on once the check completes.
 */
class LifecycleTask(val kind: Int) : FeatureManager.Callback {
    @Volatile
    var enabled: Boolean? = null
        private set

    override fun onCompleted(enabled: Boolean) {
        this.enabled = enabled
    }
}
