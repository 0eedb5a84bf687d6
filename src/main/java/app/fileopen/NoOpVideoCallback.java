package app.fileopen;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * A player callback that does nothing; PlayerControlView overrides the calls it needs.
 */
public class NoOpVideoCallback implements VideoAllCallBack {
    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }
}
