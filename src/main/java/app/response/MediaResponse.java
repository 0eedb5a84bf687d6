/*
 * Mutable holder with public fields for a title, a header map, a rate, loop and pause flags, and a
 * buffered stream; each keeps its Java default until assigned.
 */
package app.response;

import java.io.BufferedInputStream;
import java.util.Map;

public final class MediaResponse {
    public String title;
    public Map headers;
    public float rate;
    public boolean loop;
    public boolean paused;
    public BufferedInputStream stream;

    public MediaResponse() {
    }
}
