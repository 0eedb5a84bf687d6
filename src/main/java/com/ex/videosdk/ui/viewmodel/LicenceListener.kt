/*
 * Receives licence and network-time callbacks from the Tencent player library on behalf of
 * AppViewModel. A zero licence result marks the model initialised and runs the success callback;
 * any other result shows a toast with the code and reason.
 */
package com.ex.videosdk.ui.viewmodel

import android.content.Context
import com.ex.videosdk.R
import com.ex.videosdk.ext.util.getResourcesString
import com.ex.videosdk.util.ToastUtil
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXLiveBaseListener

class LicenceListener(
    private val model: AppViewModel,
    private val success: () -> Unit,
    private val context: Context,
) : TXLiveBaseListener() {
    override fun onLog(level: Int, module: String?, log: String?) {

    }

    override fun onLicenceLoaded(result: Int, reason: String?) {
        if (result == 0) {
            model.isTxVideoInit = true
            success.invoke()
        } else {
            ToastUtil.show(
                getResourcesString(
                    context,
                    R.string.switched_playback_speed
                ) + "： " + result + ":" + reason
            )
        }
    }

    override fun onUpdateNetworkTime(code: Int, msg: String?) {
        if (code != 0) {
            // Any non-zero code requests the network time again, repeating until a zero code
            // arrives.
            TXLiveBase.updateNetworkTime()
        }
    }
}
