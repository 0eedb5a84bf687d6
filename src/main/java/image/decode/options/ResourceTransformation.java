/*
 * Transforms a Resource to a requested output width and height. As a Key, the transformation also
 * adds to cache keys.
 */
package image.decode.options;

import android.content.Context;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transforming loaded resources.
 */
public interface ResourceTransformation extends Key {

  Resource transform(Context context, Resource resource,
    int outWidth, int outHeight);
}
