// An R8-merged Runnable of the app (in the AppLovin SDK package, no class of that SDK). Kind 6 is the
// periodic ANR check: it hands the ActivityManager to the app's ANR reporter
// (app.anr.AnrReporter.reportAnrTrace, found by name).
package com.applovin.impl.sdk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

public final class x_2 implements Runnable {
    private final int kind;

    public x_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 6) throw new IllegalStateException("x_2: unknown kind " + kind);
        try {
            Context context = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            Class<?> reporter = Class.forName("app.anr.AnrReporter");
            Object instance = reporter.getField("INSTANCE").get(null);
            reporter.getMethod("reportAnrTrace", ActivityManager.class).invoke(instance, am);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ANR check unavailable", e);
        }
    }
}
