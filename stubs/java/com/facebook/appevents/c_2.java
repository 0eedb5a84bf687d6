// Stand-in for the Facebook SDK's access-token/app-id pair as R8 renamed it in the original build
// (com.facebook.appevents.c_2): the key app events are grouped under.
package com.facebook.appevents;

import java.io.Serializable;
import java.util.Objects;

public final class c_2 implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String accessTokenString;
    public final String applicationId;

    public c_2(String accessTokenString, String applicationId) {
        this.accessTokenString = accessTokenString;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof c_2)) return false;
        c_2 other = (c_2) o;
        return Objects.equals(accessTokenString, other.accessTokenString)
                && Objects.equals(applicationId, other.applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessTokenString, applicationId);
    }
}
