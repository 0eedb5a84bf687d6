package app.ui.layout;

import android.app.Activity;

import app.analytics.indexing.IndexingState;
import app.analytics.indexing.ViewTreeIndexer;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The work ActivityLayoutListener runs on the main thread after a layout of its activity (kind 0):
 * when app indexing is on, the activity's view tree is sent again through its ViewTreeIndexer
 * (one per activity; the indexer skips a tree it has already sent).
 */
final class LayoutTask implements Runnable {
    private static final Map<Activity, ViewTreeIndexer> INDEXERS = new WeakHashMap<>();

    private final ActivityLayoutListener listener;
    private final int kind;

    LayoutTask(ActivityLayoutListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = listener.activityRef.get();
        if (kind != 0 || activity == null || !IndexingState.indexingEnabled.get()) {
            return;
        }
        ViewTreeIndexer indexer;
        synchronized (INDEXERS) {
            indexer = INDEXERS.get(activity);
            if (indexer == null) {
                indexer = new ViewTreeIndexer(activity);
                INDEXERS.put(activity, indexer);
            }
        }
        indexer.sendTree();
    }
}
