// Stand-in for the Facebook SDK's feature-check callback as R8 renamed it in the original build
// (com.facebook.internal.v_2): c is told whether the feature is enabled.
package com.facebook.internal;

public interface v_2 {
    void c(boolean enabled);
}
