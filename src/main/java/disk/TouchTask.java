package disk;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Marks a cache file as just used by setting its last-modified time to now, so that files are
 * ordered by their last use. Gives whether the time could be set; a missing file is left alone.
 */
public class TouchTask implements Callable<Boolean> {
    private final DiskUsage diskUsage;
    private final File file;

    public TouchTask(DiskUsage diskUsage, File file) {
        this.diskUsage = diskUsage;
        this.file = file;
    }

    @Override
    public Boolean call() {
        return file.exists() && file.setLastModified(System.currentTimeMillis());
    }
}
