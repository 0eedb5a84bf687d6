// Stand-in for an R8-merged file filter of the original build placed in the Facebook SDK's internal
// package (com.facebook.internal.j0_2): kind 5 accepts the saved crash-shield reports
// ("crash_shield_log_*.json", "CrashShield_log_*.json"), kind 6 the saved error reports
// ("error_log_*.json").
package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;

public final class j0_2 implements FilenameFilter {
    private final int kind;

    public j0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        switch (kind) {
            case 5:
                return name.matches("(?i)crash_?shield_log_[0-9]+\\.json");
            case 6:
                return name.matches("error_log_[0-9]+\\.json");
            default:
                return false;
        }
    }
}
