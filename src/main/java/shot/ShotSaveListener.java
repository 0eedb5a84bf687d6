package shot;

import java.io.File;

/**
 * Told whether the grabbed frame was written to file.
 */
public interface ShotSaveListener {
    void result(boolean success, File file);
}
