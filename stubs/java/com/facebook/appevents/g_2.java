// Stand-in for the Facebook SDK's app event as R8 renamed it in the original build
// (com.facebook.appevents.g_2): a name, its parameters (as JSON), an optional value to sum, the time,
// and whether the SDK logged it by itself.
package com.facebook.appevents;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public final class g_2 implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String name;
    public final String parametersJson;
    public final Double valueToSum;
    public final boolean implicit;
    public final long time;

    public g_2(String name, Bundle parameters, Double valueToSum, boolean implicit) {
        this.name = name;
        JSONObject o = new JSONObject();
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                try {
                    o.put(key, String.valueOf(parameters.get(key)));
                } catch (JSONException ignored) {
                }
            }
        }
        this.parametersJson = o.toString();
        this.valueToSum = valueToSum;
        this.implicit = implicit;
        this.time = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return name + parametersJson + (valueToSum == null ? "" : " value=" + valueToSum);
    }
}
