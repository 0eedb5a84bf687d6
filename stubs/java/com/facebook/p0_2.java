// Stand-in for the Facebook SDK's Graph response as R8 renamed it in the original build
// (com.facebook.p0_2): b is the JSON body (null when there is none), c the error (null on success).
package com.facebook;

import org.json.JSONObject;

public class p0_2 {
    public final JSONObject b;
    public final FacebookRequestError c;

    public p0_2(JSONObject body, FacebookRequestError error) {
        this.b = body;
        this.c = error;
    }
}
