// Stand-in for an AppLovin SDK internal as R8 renamed it in the original build
// (com.applovin.impl.y3_2): j sets the object's on/off state.
package com.applovin.impl;

public class y3_2 {
    public boolean enabled;

    public static void j(y3_2 target, boolean flag) {
        target.enabled = flag;
    }
}
