package app.analytics.indexing;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the server asked for app indexing (the "is_app_indexing_enabled" flag of its answer).
 */
public final class IndexingState {
    public static final AtomicBoolean indexingEnabled = new AtomicBoolean(false);

    private IndexingState() {
    }
}
