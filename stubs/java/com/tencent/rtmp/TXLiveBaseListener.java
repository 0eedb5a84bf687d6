// Stand-in for the Tencent video player SDK (not served): the SDK-wide events of TXLiveBase.
package com.tencent.rtmp;

public abstract class TXLiveBaseListener {
    public void onLog(int level, String module, String log) {
    }

    public void onLicenceLoaded(int result, String reason) {
    }

    public void onUpdateNetworkTime(int errCode, String errMsg) {
    }
}
