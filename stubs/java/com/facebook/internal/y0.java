// Stand-in for the Facebook SDK's argument checks as R8 renamed them in the original build
// (com.facebook.internal.y0): m checks that the SDK has its application context; k that a collection
// is not empty and holds no null.
package com.facebook.internal;

import com.facebook.c0_2;

import java.util.Collection;

public final class y0 {
    private y0() {
    }

    public static void m() {
        if (c0_2.a() == null) throw new IllegalStateException("The SDK has no application context");
    }

    public static void k(Collection<?> items) {
        if (items == null || items.isEmpty()) throw new IllegalArgumentException("Container cannot be empty");
        for (Object o : items) {
            if (o == null) throw new NullPointerException("Container cannot contain null values");
        }
    }
}
