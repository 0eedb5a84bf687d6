// Part of the local server stand-in: the video files the feed data names (https://www.media.example/video/<id>.mp4)
// the shared files (https://www.media.example/xbox/<n>/<storage_id>.mp4) and the SDK server's episode videos
// (/sdk/v1/media/video/<drama>/<episode>.mp4).
// No video is stored: each path answers a body of LENGTH bytes made from its name (the same bytes on every
// request), and a Range request gets that part (206), so downloads can resume and the video proxy can cache a head.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

final class MediaFiles {
    static final long LENGTH = 3L * 1024 * 1024;

    private MediaFiles() {}

    static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        long start = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            try {
                start = Long.parseLong(range.substring(6, range.indexOf('-')).trim());
            } catch (RuntimeException ignored) {
                start = 0;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (start >= LENGTH) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + LENGTH);
            exchange.sendResponseHeaders(416, -1);
            exchange.close();
            return;
        }
        if (start > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (LENGTH - 1) + "/" + LENGTH);
            exchange.sendResponseHeaders(206, LENGTH - start);
        } else {
            exchange.sendResponseHeaders(200, LENGTH);
        }
        byte[] block = new byte[64 * 1024];
        new Random(path.hashCode()).nextBytes(block);
        try (OutputStream out = exchange.getResponseBody()) {
            long position = start;
            while (position < LENGTH) {
                int offset = (int) (position % block.length);
                int n = (int) Math.min(block.length - offset, LENGTH - position);
                out.write(block, offset, n);
                position += n;
            }
        } catch (IOException e) {
            // the client stopped reading (a paused download or a preload that has its head)
        }
    }
}
