/*
 * Reacts to layout passes of an activity's view tree by running a LayoutTask on the main thread,
 * catching every throwable and handing it to CrashShield. The activity is held weakly, so this
 * listener alone does not keep it reachable.
 */
package app.ui.layout;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import app.crash.CrashShield;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final WeakReference<Activity> activityRef;
    //主线程handle
    public final Handler handler;

    public final AtomicBoolean attached;

    public ActivityLayoutListener(Activity activity){
        this.activityRef = new WeakReference<>(activity);
        this.handler = new Handler(Looper.getMainLooper());
        this.attached = new AtomicBoolean(false);
    }

    @Override
    public void onGlobalLayout() {
        if (CrashShield.isIgnored(this)) return;
        try {
            dispatchLayout();
        } catch (Throwable throwable) {
            CrashShield.reportCrash(this, throwable);
        }
    }

    public void dispatchLayout(){
        if (CrashShield.isIgnored(this)) return;
        try {
            Runnable runnable = new LayoutTask(this, 0);
            // Runs inline when already on the main looper's thread; otherwise it posts to the
            // main-thread handler, so the task body always runs on the main thread.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) runnable.run();
            else this.handler.post(runnable);
        } catch (Throwable throwable) {
            CrashShield.reportCrash(this,throwable);
        }
    }

    public static final HashMap<Integer, ActivityLayoutListener> cache;
    static {
        cache = new HashMap<>();
    }
}
