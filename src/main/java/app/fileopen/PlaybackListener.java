package app.fileopen;

import app.dto.FileNode;

/**
 * onStartPrepare receives a URL and onPrepared a title; the others carry no data.
 */
public interface PlaybackListener {
    void onStartPlay(FileNode fileNode);
    void onStartPrepare(String url);
    void onPrepared(String title);
    void onBuffering();
    void onPlaying();
    void onPlayPause();
}
