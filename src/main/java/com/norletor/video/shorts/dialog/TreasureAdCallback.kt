/*
 * Serves two unrelated roles chosen by type. With type 2 it wraps a zero-filled grid of bytes,
 * read and written by column x and row y and printable as text. Otherwise target must be a
 * TreasureDialog, and the ad callbacks pay the chest reward. onAdEarn only sets a flag, and
 * onAdClose checks that flag, so a reward is paid only when the earn callback came before close.
 */
package com.norletor.video.shorts.dialog

import androidx.recyclerview.widget.RecyclerView
import com.drake.channel.d_2
import com.facebook.appevents.cloudbridge.e_2
import com.norletor.video.shorts.R
import com.norletor.video.shorts.google.ad.AdEventListener
import app.core.CoinHelper as CoinUtils
import app.model2.ChestInfoList
import app.settings.AppWallet
import app.settings.ChestRepository
import app.ui.DialogFactory

/**
 * With [type] 2 this is a byte matrix of [width] x [height] stored in [target].
 * Otherwise it is the rewarded ad callback of the [TreasureDialog] in [target],
 * where [width] is the reward in coins and [height] the index of the chest.
 */
class TreasureAdCallback(
    @JvmField val target: Any,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val type: Int
) : AdEventListener {

    /**
     * Builds height rows of width bytes, all zero; (3, 2) gives 2 rows of 3 cells.
     */
    constructor(width: Int, height: Int) : this(Array(height) { ByteArray(width) }, width, height, 2)

    /**
     * Rows come first, so x is the column; a target that is not a byte grid throws
     * ClassCastException.
     */
    fun get(x: Int, y: Int): Byte {
        return (target as Array<ByteArray>)[y][x]
    }

    fun set(x: Int, y: Int, value: Int) {
        (target as Array<ByteArray>)[y][x] = value.toByte()
    }

    /**
     * Stores 1 for true and 0 for false.
     */
    fun setFlag(x: Int, y: Int, value: Boolean) {
        (target as Array<ByteArray>)[y][x] = (if (value) 1 else 0).toByte()
    }

    /**
     * Both failure callbacks go through the same TreasureDialog helper.
     */
    override fun onCantShow() {
        TreasureDialog.getNoAdTipDialog3(target as TreasureDialog).p()
    }

    override fun onAdShowFail() {
        TreasureDialog.getNoAdTipDialog3(target as TreasureDialog).p()
    }

    override fun onAdShow() {
    }

    override fun onAdEarn() {
        (target as TreasureDialog).adLoaded = true
    }

    override fun onAdClose() {
        val dialog = target as TreasureDialog
        if (dialog.adLoaded) {
            val coins = width
            // Adds width coins to the current count; 120 coins plus a reward of 50 gives 170.
            AppWallet.coinLive.value = CoinUtils.getCoinCount(AppWallet).toInt() + coins
            val chests = ChestRepository.chestsData.chestInfoList
            val chestIndex = height
            // Marks the chest at index height as state 3, then assigns a fresh ChestInfoList so
            // the repository holds the changed list.
            chests[chestIndex].chestsState = 3
            ChestRepository.chestsData = ChestInfoList(chests)
            DialogFactory.createGetCoinsDialog(dialog.context, coins, null).p()
            val chestsView = dialog.findViewById<RecyclerView>(R.id.rvChests)
            e_2.j(chestsView).notifyItemChanged(chestIndex)
            // While any chest is still in state 2, this updates the button and returns early,
            // skipping the timer tag; otherwise the timer tag is sent and the same update follows.
            // Both paths reset the flag.
            if (ChestRepository.chestsData.chestInfoList.any { it.chestsState == 2 }) {
                TreasureDialog.updateAdButton(dialog, ChestRepository.hasCurrentChest())
                dialog.adLoaded = false
                return
            }
            d_2.a("tag_update_timer")
        }
        TreasureDialog.updateAdButton(dialog, ChestRepository.hasCurrentChest())
        dialog.adLoaded = false
    }

    override fun toString(): String {
        return when (type) {
            2 -> {
                // Each cell prints as two characters and each row ends with a newline; a row of
                // [1, 0] becomes " 1 0\n", and values other than 0 or 1 print as two spaces.
                val builder = StringBuilder(width * 2 * height + 2)
                for (y in 0 until height) {
                    val row = (target as Array<ByteArray>)[y]
                    for (x in 0 until width) {
                        when (row[x].toInt()) {
                            0 -> builder.append(" 0")
                            1 -> builder.append(" 1")
                            else -> builder.append("  ")
                        }
                    }
                    builder.append('\n')
                }
                builder.toString()
            }

            else -> super.toString()
        }
    }

}
