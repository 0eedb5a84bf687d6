// Stand-in for an R8-outlined helper that the original build put in the Mintegral SDK package: one
// step of a hashCode over fields, (hash + value's hash) * multiplier, a null value counting as 0.
package com.mbridge.msdk.advanced.manager;

public final class e_2 {
    private e_2() {
    }

    public static int b(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
