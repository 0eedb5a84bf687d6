// Stand-in for a thread set-up holder as R8 renamed it in the original build (a6.a_2): the
// priority (c) and the StrictMode thread policy (d, null for none) that a worker thread applies
// before it runs its task (app.core.TaskRunnable kind 1).
package a6;

import android.os.StrictMode;

public final class a_2 {
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public a_2(int priority, StrictMode.ThreadPolicy policy) {
        this.c = priority;
        this.d = policy;
    }
}
