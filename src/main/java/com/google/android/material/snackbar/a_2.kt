package com.google.android.material.snackbar

import android.content.Context
import android.view.View
import app.player2.PlayerTabView
import app.settings.AppWallet
import app.util.QuickMsg
import com.norletor.video.shorts.R
import com.norletor.video.shorts.adapter.saveShort
import com.norletor.video.shorts.dialog.DownLoadVideoDialog

/**
 * The app's click handler kept under this package name (like the exoplayer a_2 classes). id 3: the
 * "pay 1000 coins" button of DownLoadVideoDialog (target): with enough coins, 1000 are taken, the
 * dialog goes and the short is saved; otherwise "not enough coin" shows.
 */
class a_2(private val id: Int, private val view: View, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = target as DownLoadVideoDialog
        val coins = AppWallet.coinLive.value ?: 0
        if (coins < PRICE) {
            QuickMsg.show(view.context.getString(R.string.not_enough_coin), 0)
            return
        }
        AppWallet.coinLive.value = coins - PRICE
        dialog.b()
        val holder = dialog.callback
        (holder.payload as Context).saveShort(holder.primary as String, holder.secondary as PlayerTabView)
    }

    private companion object {
        const val PRICE = 1000
    }
}
