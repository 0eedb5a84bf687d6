package image.decode.options;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for decoding resources.
 */
public interface ResourceDecoder {

  /**
   * Returns whether the given data can be decoded by this decoder.
   *
   * @param source The data of the loaded resource.
   * @param options The options for this decode.
   */
  boolean canDecode(Object source, Options options) throws IOException;

  /**
   * Decodes the given data into a {@link Resource}.
   *
   * @param source The data to decode.
   * @param width The requested width of the resulting resource.
   * @param height The requested height of the resulting resource.
   * @param options The options to apply when decoding.
   */
  Resource decode(Object source, int width, int height, Options options)
      throws IOException;
}
