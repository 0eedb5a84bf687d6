/*
 * A single-method contract for turning one resource into another under the given decode options.
 */
package app.transform;

import com.bumptech.glide.load.engine.Resource;

import image.decode.options.Options;

public interface ResourceTransformer {
    Resource transcode(Resource toTranscode, Options options);
}
