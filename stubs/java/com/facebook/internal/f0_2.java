// Stand-in for the Facebook SDK's fetched app settings as R8 renamed it in the original build
// (com.facebook.internal.f0_2); j says whether automatic event logging is enabled for the app.
package com.facebook.internal;

public class f0_2 {
    public final boolean j;

    public f0_2(boolean automaticLoggingEnabled) {
        this.j = automaticLoggingEnabled;
    }
}
