package image.decode.options;

import java.security.MessageDigest;

/**
 * Updates the message digest with the bytes of an option's key and its value.
 */
public interface CacheKeyUpdater {
  /**
   * Called once per stored option, in map order, by Options.updateDigest.
   */
  void update(byte[] idBytes, Object value, MessageDigest messageDigest);
}
