// Stand-in for the Facebook SDK's user settings as R8 renamed them in the original build
// (com.facebook.u0_2). a is the auto-init setting, g the automatic event logging setting; each is read
// (e) from the manifest meta-data "com.facebook.sdk.AutoInitEnabled" /
// "com.facebook.sdk.AutoLogAppEventsEnabled" (on when absent) and a() gives its value. c() says
// whether automatic logging is on.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class u0_2 {
    public static final class Setting {
        private final String metaDataKey;
        private volatile Boolean value;

        Setting(String metaDataKey) {
            this.metaDataKey = metaDataKey;
        }

        public void e() {
            boolean v = true;
            try {
                Context context = c0_2.a();
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null && info.metaData.containsKey(metaDataKey)) {
                    v = info.metaData.getBoolean(metaDataKey, true);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            value = v;
        }

        public boolean a() {
            if (value == null) e();
            return value;
        }
    }

    public static final Setting a = new Setting("com.facebook.sdk.AutoInitEnabled");
    public static final Setting g = new Setting("com.facebook.sdk.AutoLogAppEventsEnabled");

    private u0_2() {
    }

    public static boolean c() {
        return g.a();
    }
}
