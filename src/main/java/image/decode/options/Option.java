package image.decode.options;

import app.core.TextUtils2;

import android.text.TextUtils;


/**
 * An immutable key for a decode option, with a default value and an updater that adds the option
 * to cache keys. Two options are equal when their keys are equal.
 */
public final class Option {
  /**
   * Updater shared by every option built with of().
   */
  public static final CacheKeyUpdater EMPTY_OPTION = (idBytes, value, messageDigest) -> { };

  public final String key;
  public final Object defaultValue;
  public final CacheKeyUpdater updater;
  /**
   * Filled lazily by Options.updateDigest. Volatile, so other threads see the array once written.
   */
  public volatile byte[] cachedKeyBytes;

  /** Returns a new option with the given default value and key and the default updater. */
  public static Option of(
    Object defaultValue, String key) {
    return new Option(key, defaultValue, EMPTY_OPTION);
  }

  public Option(
      String key, Object defaultValue, CacheKeyUpdater updater) {
    // isEmpty also rejects null, so key is never null or empty after this.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.defaultValue = defaultValue;
    this.updater = updater;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option other = (Option) o;

      // Only keys are compared. Options with the same key but different defaults or updaters are
      // equal and hash alike.
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return TextUtils2.appendTwoStrings(new StringBuilder("Option{key='"), key, "'}");
  }
}
