// Stand-in for the Unity Ads SDK (not served): keeps the last generated native token in memory. a
// stores a token.
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    private static volatile String token;

    private InMemoryTokenStorage() {
    }

    public static void a(String newToken) {
        token = newToken;
    }

    public static String getToken() {
        return token;
    }
}
