// Stand-in for the Facebook SDK's Graph request as R8 renamed it in the original build
// (com.facebook.m0_2): a POST of a JSON object to a Graph path, handed on to the real GraphRequest of
// facebook-core. c runs it and waits: the response goes to the callback and is returned; a request the
// SDK cannot make (not initialized, no network) answers with an error response.
package com.facebook;

import org.json.JSONObject;

public class m0_2 {
    private final AccessToken accessToken;
    private final String graphPath;
    private final JSONObject graphObject;
    private final i0_2 callback;

    public m0_2(AccessToken accessToken, String graphPath, JSONObject graphObject, i0_2 callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.callback = callback;
    }

    public p0_2 c() {
        p0_2 response;
        try {
            GraphResponse r = GraphRequest.newPostRequest(accessToken, graphPath, graphObject, null).executeAndWait();
            response = new p0_2(r.getJSONObject(), r.getError());
        } catch (RuntimeException e) {
            response = new p0_2(null, new FacebookRequestError(-1, e.getClass().getSimpleName(), String.valueOf(e.getMessage())));
        }
        if (callback != null) callback.a(response);
        return response;
    }
}
