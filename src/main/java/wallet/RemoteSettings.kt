package wallet

import java.util.concurrent.atomic.AtomicReference

/**
 * Settings the server hands out at run time; null until one has been received. rewardMode 1 pays a
 * coin bonus when a rewarded ad closes.
 */
object RemoteSettings {
    @JvmField
    val rewardMode = AtomicReference<Int?>(null)
}
