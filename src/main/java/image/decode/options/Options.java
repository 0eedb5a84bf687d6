/*
 * Holds per-decode option values that take part in the resource's cache key. Equality and hash
 * both come from the value map.
 */
package image.decode.options;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * Holds option values for a decode; the values are part of its cache key.
 */
public final class Options implements Key {
  public final CachedHashCodeArrayMap<Option, Object> values =
      new CachedHashCodeArrayMap<>();

  public Object getValue(Option option) {
    // The containsKey check means a value explicitly stored as null is returned as null, not
    // replaced by the option's default.
    return values.containsKey(option) ? values.get(option) : option.defaultValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{"
        + "values="
        + values
        + '}';
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Walks the entries in the map's index order. Each option's updater chooses what its key bytes
    // and value add; EMPTY_OPTION updaters add nothing.
    for (int i = 0, size = values.size(); i < size; i++) {
      Option option = values.keyAt(i);
      Object value = values.valueAt(i);
      CacheKeyUpdater updater = option.updater;
      // The key bytes are computed once and cached on the option.
      if (option.cachedKeyBytes == null) {
        // The bytes are stored on the Option itself, so every Options instance holding that option
        // reuses them.
        option.cachedKeyBytes = option.key.getBytes(Key.CHARSET);
      }
      updater.update(option.cachedKeyBytes, value, messageDigest);
    }
  }
}
