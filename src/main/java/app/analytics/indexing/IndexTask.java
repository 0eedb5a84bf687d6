/*
 * Turns the current activity's view hierarchy into nested JSON and hands it on only when it
 * changed. run takes the activity from the indexer's activityRef, serializes the decor root
 * through the recursive describe, and compares the string with indexer.lastIndexedTree. When they
 * differ, it builds an m0_2 request with the tree and the activity's simple class name, then
 * passes the request and the tree to indexer.handleResponse.
 */
package app.analytics.indexing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.c0_2;
import com.facebook.m0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One indexing pass of ViewTreeIndexer: describes the activity's view tree (class, id, children)
 * as JSON and, when it differs from the tree sent last, posts it to the app's "app_indexing"
 * Graph path; the indexer handles the answer.
 */
final class IndexTask implements Runnable {
    private final ViewTreeIndexer indexer;

    IndexTask(ViewTreeIndexer indexer) {
        this.indexer = indexer;
    }

    @Override
    public void run() {
        Object ref = indexer.activityRef.get();
        // A null or non-Activity value fails the instanceof test, and an activity with no window
        // has no decor view to walk, so either case ends the pass with nothing built.
        if (!(ref instanceof Activity) || ((Activity) ref).getWindow() == null) {
            return;
        }
        View root = ((Activity) ref).getWindow().getDecorView().getRootView();
        try {
            String tree = describe(root).toString();
            // Comparing whole strings means an unchanged hierarchy (same classes, ids and child
            // order) costs no request; this class only reads lastIndexedTree and never sets it.
            if (tree.equals(indexer.lastIndexedTree)) {
                return;
            }
            JSONObject params = new JSONObject();
            params.put("tree", tree);
            params.put("screenname", ((Activity) ref).getClass().getSimpleName());
            m0_2 request = new m0_2(null, String.format("%s/app_indexing", c0_2.b()), params, null);
            indexer.handleResponse(request, tree);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Walks depth first: a leaf view gets no "childviews" key, while an empty ViewGroup gets an
     * empty array; a view with no id is written with View.NO_ID, -1.
     */
    private static JSONObject describe(View view) throws JSONException {
        JSONObject node = new JSONObject();
        node.put("classname", view.getClass().getName());
        node.put("id", view.getId());
        if (view instanceof ViewGroup) {
            JSONArray children = new JSONArray();
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                children.put(describe(group.getChildAt(i)));
            }
            node.put("childviews", children);
        }
        return node;
    }
}
