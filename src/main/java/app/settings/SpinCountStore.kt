/*
 * Holds the coin spin count and the ad spin count, each starting at five.
 */
package app.settings

object SpinCountStore {
    /**
     * 金币转盘次数
     */
    var coinSpinCount: Int by serialize(5)

    /**
     * 广告转盘次数
     */
    var adSpinCount: Int by serialize(5)
}
