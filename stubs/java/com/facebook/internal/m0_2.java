// Stand-in for an R8-renamed Facebook SDK callback of the original build (com.facebook.internal.m0_2):
// told (a) when a cache file's output stream has been closed.
package com.facebook.internal;

public interface m0_2 {
    void a();
}
