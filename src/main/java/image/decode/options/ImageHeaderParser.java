package image.decode.options;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * An interface for retrieving information about data contained in an image without decoding the
 * entire image.
 */
public interface ImageHeaderParser {

  /** Parses the type of the image header from the given InputStream. */
  ImageType getType(InputStream is) throws IOException;

  /** Parses the type of the image header from the given ByteBuffer. */
  ImageType getType(ByteBuffer byteBuffer) throws IOException;

  /** Returns the orientation read from the image header stream. */
  int getOrientation(InputStream is, ArrayPool byteArrayPool)
      throws IOException;

  /** Returns the orientation read from the image header buffer. */
  int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool)
      throws IOException;
}
