/*
 * Extends FileEncoder with a lookup of the EncodeStrategy for given Options.
 */
package image.decode.options;

import com.bumptech.glide.load.EncodeStrategy;

public interface EncoderProvider extends FileEncoder {

  EncodeStrategy getEncoder(Options options);
}
