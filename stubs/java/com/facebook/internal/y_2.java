// Stand-in for the Facebook SDK's instrument features (an R8-renamed enum of the original build).
package com.facebook.internal;

public enum y_2 {
    CrashShield,
    ThreadCheck
}
