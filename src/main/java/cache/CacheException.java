package cache;

/**
 * A failure of the video file cache: a cache file that cannot be opened, read, written, closed or
 * completed. The cause, when there is one, is the I/O error behind it.
 */
public class CacheException extends Exception {
    public CacheException(String message) {
        super(message);
    }

    public CacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
