package image.decode.options;

import java.io.File;

/**
 * An interface for writing data to an output file.
 */
public interface FileEncoder {
  /**
   * Writes the given data to the given output file.
   *
   * @param data The data to write.
   * @param file The File to write the data to.
   * @param options The options to apply when encoding.
   */
  boolean encode(Object data, File file, Options options);
}
