// Stand-in for the Tencent video player SDK (not served): the events of a TXVodPlayer. Event codes:
// 2013 prepared, 2004 playback begun, 2003 first frame, 2005 progress (EVT_PLAY_PROGRESS_MS,
// EVT_PLAY_DURATION_MS, EVT_PLAYABLE_DURATION_MS), 2007 loading, 2006 ended; a negative code is an
// error with EVT_MSG.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
