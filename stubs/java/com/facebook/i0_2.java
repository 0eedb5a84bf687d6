// Stand-in for the Facebook SDK's Graph request callback as R8 renamed it in the original build
// (com.facebook.i0_2): a gets the response.
package com.facebook;

public interface i0_2 {
    void a(p0_2 response);
}
