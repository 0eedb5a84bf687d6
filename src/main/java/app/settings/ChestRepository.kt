/*
 * Tracks a ten-chest sequence stored in chestsData: state 1 marks the chest that can be claimed
 * now, 2 marks an opened chest and 0 one not yet reached. Each method finds the first chest with
 * state 1. openCurrentChest sets that chest to 2, raises a treasure count held by
 * TaskProgressStore up to 10 and moves state 1 to the next chest. Once the last chest is opened,
 * no chest is current, hasCurrentChest is false and getCurrentChestCoins returns -1.
 */
package app.settings

import app.model2.ChestData
import app.model2.ChestInfoList

object ChestRepository {
    /**
     * 当前可领取宝箱的数值，没有则返回 -1
     */
    fun getCurrentChestCoins(): Int {
        chestsData.chestInfoList.forEach {
            // Returns the unlockTime field of the first current chest.
            if (it.chestsState == 1) return it.unlockTime
        }
        return -1
    }

    /**
     * 领取当前宝箱
     */
    fun openCurrentChest() {
        val array = chestsData.chestInfoList
        val itemIndex = array.indexOfFirst { it.chestsState == 1 }
        if (itemIndex != -1) {
            array[itemIndex].apply {
                chestsState = 2
                // Only increments while the count is below 10, so it stops at 10.
                TaskProgressStore.getTreasureCount2()
                    .let { if (it < 10) TaskProgressStore.setTreasureCount(it + 1) }
            }
            // 领完开启下一个
            if (itemIndex + 1 <= array.size - 1) {
                // The bound check stops the last chest from indexing past the end; after it, no
                // chest is left at state 1.
                array[itemIndex + 1].chestsState = 1
            }
        }

        // The list was edited in place. Reassigning runs the delegate's setter, which the in-place
        // edits alone never call.
        chestsData = ChestInfoList(array)
    }

    /**
     * 刷新当前宝箱价值
     */
    fun setCurrentChestValue(value: Int) {
        val array = chestsData.chestInfoList
        val itemIndex = array.indexOfFirst { it.chestsState == 1 }
        if (itemIndex != -1) {
            array[itemIndex].apply {
                // With no current chest nothing is edited, but chestsData is still reassigned
                // below.
                unlockTime = value
            }
        }
        chestsData = ChestInfoList(array)
    }

    /**
     * 是否有可领取的宝箱
     */
    fun hasCurrentChest(): Boolean {
        val array = chestsData.chestInfoList
        return array.find { it.chestsState == 1 } != null
    }

    // 默认宝箱数据
    fun createDefaultChests(): ChestInfoList = ChestInfoList(
        mutableListOf(
            ChestData(1, 100, 10, 1),
            ChestData(2, 100, 20, 0),
            ChestData(3, 200, 40, 0),
            ChestData(4, 200, 60, 0),
            ChestData(5, 300, 60, 0),
            ChestData(6, 300, 120, 0),
            ChestData(7, 300, 120, 0),
            ChestData(8, 500, 120, 0),
            ChestData(9, 800, 120, 0),
            ChestData(10, 1500, 120, 0)
        )
    )

    /**
     * Starts from createDefaultChests(), where the first chest is the only one at state 1.
     */
    var chestsData: ChestInfoList by serialize(createDefaultChests())

    // The same values under the other names and call forms the callers use.
    @JvmField val instance = this
    var chestList by this::chestsData
    fun getChestInfo() = chestsData
    fun getChests() = chestsData
    fun setChests(chests: ChestInfoList) { chestsData = chests }
    fun updateChestList(chests: ChestInfoList) { chestsData = chests }
    @get:JvmName("currentChestCoinsOf") val currentChestCoins get() = getCurrentChestCoins()
    var currentChestValue: Int
        @JvmName("currentChestValueOf") get() = getCurrentChestCoins()
        @JvmName("putCurrentChestValue") set(value) = setCurrentChestValue(value)
    val refreshState get() = hasCurrentChest()
}
