package com.norletor.video.shorts.dialog

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R

/** The tip shown when no rewarded ad can be had: "no ad" with the network-error icon. */
@Suppress("FunctionName")
fun NoAdTipPopup(context: Context): BasePopupView =
    TipDialog(context, context.getString(R.string.no_ad), R.drawable.ic_net_err)
