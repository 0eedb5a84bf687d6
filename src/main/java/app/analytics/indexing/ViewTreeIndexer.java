/*
 * Tracks a UI component tree for an activity and records the server's reply to uploading it.
 * sendTree queues an IndexTask built around this indexer on the executor from c0_2.d().
 * handleResponse reads the JSON reply to a request: on success it remembers the tree as
 * lastIndexedTree, and it copies any indexing flag into IndexingState. Each entry point checks
 * CrashShield first and does nothing if the class or instance is ignored. Any Throwable is
 * reported to CrashShield instead of being thrown.
 */
package app.analytics.indexing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.crash.CrashShield;

import com.facebook.c0_2;
import com.facebook.internal.w0;
import com.facebook.m0_2;
import com.facebook.p0_2;
import com.facebook.r0_2;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewTreeIndexer {
    public static final String CLASS_NAME;
    public Timer timer;
    public final Handler handler;
    public String lastIndexedTree;
    /**
     * Weak, so holding the indexer does not keep the activity from being collected.
     */
    public final WeakReference activityRef;

    public ViewTreeIndexer(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.lastIndexedTree = null;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static final String getClassName() {
        if (CrashShield.isIgnored(ViewTreeIndexer.class)) {
            return null;
        }
        try {
            return CLASS_NAME;
        } catch (Throwable th) {
            CrashShield.reportCrash(ViewTreeIndexer.class, th);
            return null;
        }
    }

    public final void handleResponse(m0_2 request, String tree) {
        if (!CrashShield.isIgnored(this)) {
            // A null request is dropped with nothing recorded, and lastIndexedTree keeps its
            // previous value, which starts as null.
            if (request == null) {
                return;
            }
            try {
                p0_2 response = request.c();
                try {
                    JSONObject jSONObject = response.b;
                    if (jSONObject != null) {
                        // optString turns a missing key into an empty string and a boolean true
                        // into "true", so a boolean or a string "true" both count as success.
                        if ("true".equals(jSONObject.optString("success"))) {
                            w0.d.log(r0_2.APP_EVENTS, CLASS_NAME, "Successfully send UI component tree to server");
                            this.lastIndexedTree = tree;
                        }
                        if (jSONObject.has("is_app_indexing_enabled")) {
                            // getBoolean throws JSONException for a value that is not a boolean.
                            // The catch below swallows it, so the indexing flag stays unchanged.
                            boolean enabled = jSONObject.getBoolean("is_app_indexing_enabled");
                            if (!CrashShield.isIgnored(IndexingState.class)) {
                                try {
                                    IndexingState.indexingEnabled.set(enabled);
                                } catch (Throwable th) {
                                    CrashShield.reportCrash(IndexingState.class, th);
                                }
                            }
                        }
                    } else {
                        Objects.toString(response.c);
                    }
                } catch (JSONException unused) {
                }
            } catch (Throwable th2) {
                CrashShield.reportCrash(this, th2);
            }
        }
    }

    public final void sendTree() {
        if (CrashShield.isIgnored(this)) {
            return;
        }
        try {
            IndexTask indexTask = new IndexTask(this);
            try {
                // A full or shut-down executor throws RejectedExecutionException; that send is
                // silently skipped.
                c0_2.d().execute(new com.unity3d.services.ads.a_2(15, this, indexTask));
            } catch (RejectedExecutionException unused) {
            }
        } catch (Throwable th) {
            CrashShield.reportCrash(this, th);
        }
    }

    static {
        String canonicalName = ViewTreeIndexer.class.getCanonicalName();
        // Falls back to an empty string when the class has no canonical name, so CLASS_NAME is
        // never null.
        CLASS_NAME = canonicalName == null ? "" : canonicalName;
    }
}
