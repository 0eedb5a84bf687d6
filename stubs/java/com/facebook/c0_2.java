// Stand-in for the Facebook SDK's FacebookSdk facade as R8 renamed it in the original build
// (com.facebook.c0_2); the real facebook-core is on the class path but has none of these names.
//  a          logging behaviours that are switched on (Logger w0 prints only these)
//  t          set by the app's Application in its main process
//  p          true once the SDK counts as fully initialized (l sets it)
//  a()        the application context; b() the app id from the manifest meta-data
//             "com.facebook.sdk.ApplicationId"; d() the SDK's background executor
package com.facebook;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class c0_2 {
    public static final Set<r0_2> a = Collections.synchronizedSet(new HashSet<>());
    public static volatile boolean t;
    public static final AtomicBoolean p = new AtomicBoolean(false);

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread th = new Thread(r, "facebook-sdk");
        th.setDaemon(true);
        return th;
    });

    private c0_2() {
    }

    /** The application: the one the real SDK was given, else the process's current application. */
    public static Context a() {
        try {
            if (FacebookSdk.isInitialized()) return FacebookSdk.getApplicationContext();
        } catch (RuntimeException ignored) {
        }
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context", e);
        }
    }

    public static String b() {
        Context context = a();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object id = meta == null ? null : meta.get("com.facebook.sdk.ApplicationId");
            return id == null ? null : String.valueOf(id);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Executor d() {
        return EXECUTOR;
    }

    public static void l() {
        p.set(true);
    }
}
