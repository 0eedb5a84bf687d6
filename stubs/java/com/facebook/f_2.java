// Stand-in for the state of one access-token refresh in the Facebook SDK, as R8 renamed it in the
// original build (com.facebook.f_2): a the refresh result, b the token being refreshed, c whether the
// permissions were fetched, d/e/f the granted, declined and expired permissions, g the manager.
package com.facebook;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class f_2 {
    /** The refresh answer: a new token string, b graph domain, c expiry (epoch seconds), d expiry
     *  (seconds from now), e data-access expiry (epoch seconds). */
    public static final class Result {
        public String a;
        public String b;
        public int c;
        public int d;
        public Long e;
    }

    public final Result a = new Result();
    public final AccessToken b;
    public final AtomicBoolean c = new AtomicBoolean(false);
    public final Set<String> d = new HashSet<>();
    public final Set<String> e = new HashSet<>();
    public final Set<String> f = new HashSet<>();
    public final i_2 g;

    public f_2(AccessToken token, i_2 manager) {
        this.b = token;
        this.g = manager;
    }
}
