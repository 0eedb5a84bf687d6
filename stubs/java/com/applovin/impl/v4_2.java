// Stand-in for an AppLovin SDK internal type as R8 renamed it in the original build
// (com.applovin.impl.v4_2): a set of ad settings read from the ad server's JSON. The stand-in has no
// AppLovin ads, so a setting is simply looked up in the JSON.
package com.applovin.impl;

import org.json.JSONObject;

public class v4_2 {
    private final JSONObject json;

    public v4_2(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    /** The setting's value, or null when absent. */
    public Object get(String key) {
        return json.opt(key);
    }
}
