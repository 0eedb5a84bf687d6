// Stands in for a project helper kept under OkHttp's package; it is not part of OkHttp. Living in
// package okhttp3 lets it read two members OkHttp keeps module-internal: the tags of a
// Request.Builder and the DiskLruCache behind a Cache.
package okhttp3;

import java.util.Map;

import okhttp3.internal.cache.DiskLruCache;

public final class OkHttpUtils {
    private OkHttpUtils() {
    }

    /**
     * The live tag map of the builder, keyed by tag class; changes show in the built request.
     */
    public static Map<Class<?>, Object> tags(Request.Builder builder) {
        return builder.getTags$okhttp();
    }

    /**
     * The disk cache that stores the responses of the cache.
     */
    public static DiskLruCache diskLruCache(Cache cache) {
        return cache.getCache$okhttp();
    }
}
