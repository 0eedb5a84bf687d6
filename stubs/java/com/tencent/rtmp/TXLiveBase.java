// Stand-in for the Tencent video player SDK (not served): TXLiveBase. No licence server is asked: a
// licence given with both its url and key counts as loaded (result 0), a missing one fails (-1).
// updateNetworkTime takes the device clock and reports success. Results arrive on the main looper.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile TXLiveBaseListener listener;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public static void setListener(TXLiveBaseListener l) {
        listener = l;
    }

    public void setLicence(Context context, String url, String key) {
        final boolean ok = url != null && !url.isEmpty() && key != null && !key.isEmpty();
        MAIN.post(() -> {
            TXLiveBaseListener l = listener;
            if (l != null) l.onLicenceLoaded(ok ? 0 : -1, ok ? "" : "licence url or key missing");
        });
    }

    public static int updateNetworkTime() {
        MAIN.post(() -> {
            TXLiveBaseListener l = listener;
            if (l != null) l.onUpdateNetworkTime(0, "");
        });
        return 0;
    }
}
