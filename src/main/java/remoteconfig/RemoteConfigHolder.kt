package remoteconfig

import app.config.PlatformConfig
import app.config.RemoteConfigManager
import app.storage2.MmkvDelegate

/**
 * The remote config instance and the values read out of it that have no other home: the
 * withdraw-platform icon ("pp_icon", kept in PlatformConfig) and whether the newbie reward is on
 * ("newbie_reward", kept across starts).
 */
object RemoteConfigHolder {
    @JvmStatic
    fun config(): RemoteConfigManager = RemoteConfigManager.getConfig()

    var ppIcon by PlatformConfig::iconSource

    var newbieReward: Boolean by MmkvDelegate(false, Boolean::class.javaObjectType) { null }
}
