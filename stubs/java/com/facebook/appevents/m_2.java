// Stand-in for the Facebook SDK's flush behaviour (an R8-renamed enum of the original build): AUTO
// flushes on its own, EXPLICIT_ONLY only when asked.
package com.facebook.appevents;

public enum m_2 {
    AUTO,
    EXPLICIT_ONLY
}
