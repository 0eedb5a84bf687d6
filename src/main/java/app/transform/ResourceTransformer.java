package app.transform;

import engine.Resource;

import image.decode.options.Options;

public interface ResourceTransformer {
    /**
     * Implementations may return null, as ResourceUriLoaderFactory does for null input.
     */
    Resource transcode(Resource toTranscode, Options options);
}
