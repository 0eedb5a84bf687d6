package image.decode.options;

import android.content.Context;

import engine.Resource;

/**
 * An interface for transforming loaded resources.
 */
public interface ResourceTransformation extends DownloadManager {

  /**
   * Being a DownloadManager, a transformation also supplies updateDigest.
   */
  Resource transform(Context context, Resource resource,
    int outWidth, int outHeight);
}
