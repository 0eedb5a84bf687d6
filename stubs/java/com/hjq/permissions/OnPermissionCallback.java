// Stand-in for the XXPermissions library (com.hjq.permissions, not served): the answer to a
// permission request. onGranted gets the granted permissions (all: every asked one was granted);
// onDenied gets the refused ones (never: the system will not ask again for at least one of them).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
