// Stand-in for the Facebook SDK's key/value serializer as R8 renamed it in the original build
// (com.facebook.k0_2): b writes one key and value of a request body.
package com.facebook;

public interface k0_2 {
    void b(String key, String value);
}
