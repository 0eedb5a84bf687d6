/*
 * Centered popup that formats coins into the get_coins string and has a close icon that calls b().
 * A view missing from the layout is skipped through the safe calls.
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.norletor.video.shorts.R

@SuppressLint("ViewConstructor")
class GetCoinsDialog(context: Context, private val coins: Int) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_get_coins
    }


    override fun l() {
        findViewById<TextView>(R.id.content)?.text =
            context.getString(R.string.get_coins, coins)

        findViewById<ImageView>(R.id.close)?.setOnClickListener {
            b()
        }

    }

}
