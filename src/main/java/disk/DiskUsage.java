package disk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Bookkeeping of the video cache's files on disk. executor runs the TouchTasks that mark a file as
 * just used, one at a time and off the caller's thread.
 */
public class DiskUsage {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
