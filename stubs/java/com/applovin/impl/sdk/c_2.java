// Stand-in for an AppLovin SDK internal event bus as R8 renamed it in the original build
// (com.applovin.impl.sdk.c_2): a_2 is an event, b_2 a listener of events.
package com.applovin.impl.sdk;

public final class c_2 {
    private c_2() {
    }

    public static class a_2 {
        public final String name;

        public a_2(String name) {
            this.name = name;
        }
    }

    public interface b_2 {
        void a(a_2 event);
    }
}
