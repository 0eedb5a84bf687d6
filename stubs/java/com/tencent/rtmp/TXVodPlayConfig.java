// Stand-in for the Tencent video player SDK (not served): player settings. The preferred resolution
// (width x height in pixels) is kept; the stand-in's player plays the one stream it is given.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    private long preferredResolution;

    public void setPreferredResolution(long resolution) {
        this.preferredResolution = resolution;
    }
}
