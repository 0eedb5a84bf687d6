// Stand-in for the Facebook SDK's login result as R8 renamed it in the original build
// (com.facebook.n_2): the token and the permissions granted and declined.
package com.facebook;

import java.util.Set;

public final class n_2 {
    public final AccessToken accessToken;
    public final Set<String> grantedPermissions;
    public final Set<String> declinedPermissions;

    public n_2(AccessToken accessToken, Set<String> grantedPermissions, Set<String> declinedPermissions) {
        this.accessToken = accessToken;
        this.grantedPermissions = grantedPermissions;
        this.declinedPermissions = declinedPermissions;
    }
}
